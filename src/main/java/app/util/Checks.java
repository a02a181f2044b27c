package app.util;

import java.util.Arrays;

public final class Checks {

    /**
     * Throws with "<str> must not be null", and the trace starts at the caller.
     */
    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str + " must not be null");
            sanitizeStackTrace(nullPointerException);
            throw nullPointerException;
        }
    }

    public static void checkParameterNotNull(Object obj, String str) {
        if (obj == null) {
            // Frame 0 of a new Throwable is this method on the JVM and on a device alike, so
            // frame 1 is the method whose parameter is null.
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            NullPointerException nullPointerException = new NullPointerException(
                "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + str
            );
            sanitizeStackTrace(nullPointerException);
            throw nullPointerException;
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            sanitizeStackTrace(nullPointerException);
            throw nullPointerException;
        }
    }

    public static void sanitizeStackTrace(RuntimeException exception) {
        String className = Checks.class.getName();
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        // Stays -1 when no frame belongs to Checks, so the whole trace is kept.
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }

        // drop every frame up to and including the last one of this class
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }
}
