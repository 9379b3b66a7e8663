// Stand-in for the Kotlin stdlib's Pair, under the obfuscated name that d/ calls.
package E1;

public final class j_2 {
	private final Object first;
	private final Object second;

	j_2(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	/** first */
	public Object c() {
		return first;
	}

	/** second */
	public Object d() {
		return second;
	}
}
