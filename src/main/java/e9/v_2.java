package e9;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the short names the
 * code calls them by; each hands on to Intrinsics, which throws the exceptions Kotlin code throws.
 */
public final class v_2 {
    private v_2() {
    }

    // Intrinsics.areEqual: equals that takes nulls
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Intrinsics.checkNotNull: NullPointerException when value is null
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // Intrinsics.checkNotNullExpressionValue: NullPointerException "<expression> must not be null"
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Intrinsics.checkNotNullParameter: NullPointerException naming the null parameter
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    // The identity hash code in hex, as coroutine objects print their address
    public static String i(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    // Intrinsics.stringPlus: first + second, where a null first reads "null"
    public static String k(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    // Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before set
    public static void l(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
