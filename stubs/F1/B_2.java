// Stand-in for the Kotlin stdlib's MapsKt, under the obfuscated name that d/ calls; handed on to
// java.util.
package F1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class B_2 {
	private B_2() {
	}

	/** emptyMap */
	public static Map d() {
		return Collections.emptyMap();
	}

	/** mapCapacity: a hash map capacity that holds expectedSize entries without resizing. */
	public static int a(int expectedSize) {
		if (expectedSize < 3) {
			return expectedSize + 1;
		}
		if (expectedSize < (1 << 30)) {
			return (int) (expectedSize / 0.75f + 1.0f);
		}
		return Integer.MAX_VALUE;
	}

	/** toMap of an Iterable of pairs (E1.j_2), in order. */
	public static Map g(Iterable pairs) {
		Map map = new LinkedHashMap();
		for (Object o : pairs) {
			E1.j_2 pair = (E1.j_2) o;
			map.put(pair.c(), pair.d());
		}
		return map;
	}
}
