// Stand-in name: R8's short name for Kotlin's kotlin.jvm.internal.Intrinsics; each member hands on to
// runtime.Preconditions, the app's other name for it.
package z3;

import runtime.Preconditions;

public final class h_2 {
    public static boolean a(Object first, Object second) {
        return Preconditions.areEqual(first, second);
    }

    public static void b(Object value) {
        Preconditions.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Preconditions.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameter) {
        Preconditions.checkNotNullParameter(value, parameter);
    }

    public static void i(String property) {
        Preconditions.throwUninitialized(property);
    }
}
