// Stand-in for the Kotlin stdlib's RangesKt (coerceAtLeast), under the obfuscated name that d/ calls.
package S1;

public final class d_2 {
	private d_2() {
	}

	/** coerceAtLeast */
	public static int a(int value, int minimum) {
		return Math.max(value, minimum);
	}
}
