// Stand-in for the Kotlin stdlib's TuplesKt (to), under the obfuscated name that d/ calls.
package E1;

public final class n_2 {
	private n_2() {
	}

	/** to */
	public static j_2 a(Object first, Object second) {
		return new j_2(first, second);
	}
}
