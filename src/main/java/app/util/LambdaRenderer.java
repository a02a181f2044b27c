package app.util;

public final class LambdaRenderer {
    public static final LambdaRenderer instance = new LambdaRenderer();

    private LambdaRenderer() {
    }
}
