/*
 * toString returns the first interface the concrete class declares, with the 21-character
 * "kotlin.jvm.functions." prefix cut, so Function1<...> remains.
 */
package app.util;

import java.io.Serializable;

public abstract class LambdaBase<R> implements Serializable {
    @Override
    public final String toString() {
        String lambda = getClass().getGenericInterfaces()[0].toString();
        if (lambda.startsWith("kotlin.jvm.functions.")) {
            lambda = lambda.substring(21);
        }
        Checks.checkNotNullWithMessage(lambda, "renderLambdaToString(this)");
        return lambda;
    }
}
