// Stand-in for the Kotlin stdlib's null checks (kotlin.jvm.internal.Intrinsics), under the
// obfuscated name that d/ calls; handed on to java.util.Objects.
package O1;

import java.util.Objects;

public final class k_2 {
	private k_2() {
	}

	/** checkNotNullParameter */
	public static void e(Object value, String name) {
		Objects.requireNonNull(value, "Parameter specified as non-null is null: " + name);
	}

	/** checkNotNullExpressionValue */
	public static void d(Object value, String expression) {
		Objects.requireNonNull(value, expression + " must not be null");
	}
}
