/*
 * Checks that the null-check helpers throw NullPointerException. The message names the calling
 * method and parameter, and the stack trace starts at the caller. Also checks that LambdaBase's
 * toString shows the lambda's interface with its type argument. It drops the kotlin.jvm.functions
 * prefix and keeps other packages.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Test;

public class ChecksTest {
    @Test
    public void nullChecksNameTheCallerAndStartTheTraceThere() {
        try {
            Checks.checkParameterNotNull(null, "name");
            fail();
        } catch (NullPointerException e) {
            assertEquals("Parameter specified as non-null is null: method app.util.ChecksTest."
                    + "nullChecksNameTheCallerAndStartTheTraceThere, parameter name", e.getMessage());
            // The first frame is this test method, so the helper's own frames do not appear.
            assertEquals("nullChecksNameTheCallerAndStartTheTraceThere", e.getStackTrace()[0].getMethodName());
        }
        try {
            Checks.checkNotNullWithMessage(null, "value");
            fail();
        } catch (NullPointerException e) {
            assertEquals("value must not be null", e.getMessage());
        }
    }

    @Test
    public void lambdaRendersItsInterfaceWithoutTheKotlinPrefix() {
        class KotlinLambda extends LambdaBase<Unit> implements Function0<Unit> {
            public Unit invoke() {
                return null;
            }
        }
        class JavaLambda extends LambdaBase<String> implements Supplier<String> {
            public String get() {
                return null;
            }
        }
        // Function0 loses its package while Unit keeps its own; a plain Java interface keeps full
        // names.
        assertEquals("Function0<kotlin.Unit>", new KotlinLambda().toString());
        assertEquals("java.util.function.Supplier<java.lang.String>", new JavaLambda().toString());
    }
}
