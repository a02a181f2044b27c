package androidx.activity;

public final class b_2 {
    /**
     * Returns the two strings joined.
     */
    public static String f(String a, String b) {
        return a + b;
    }
}
