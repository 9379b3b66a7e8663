// Stand-in for the Kotlin stdlib's DefaultConstructorMarker, under the obfuscated name that d/ uses.
package O1;

public final class g_2 {
	private g_2() {
	}
}
