// Stand-in for the Kotlin stdlib's ArraysKt (filterNotNull), under the obfuscated name that d/ calls.
package F1;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
	private f_2() {
	}

	/** filterNotNull */
	public static List g(Object[] array) {
		List list = new ArrayList();
		for (Object o : array) {
			if (o != null) {
				list.add(o);
			}
		}
		return list;
	}
}
