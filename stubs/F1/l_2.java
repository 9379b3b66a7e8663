// Stand-in for the Kotlin stdlib's CollectionsKt (zip), under the obfuscated name that d/ calls.
package F1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class l_2 {
	private l_2() {
	}

	/** zip: pairs (E1.j_2) of the elements at the same place, as many as the shorter one has. */
	public static List l(Iterable first, Iterable second) {
		List pairs = new ArrayList();
		Iterator a = first.iterator();
		Iterator b = second.iterator();
		while (a.hasNext() && b.hasNext()) {
			pairs.add(E1.n_2.a(a.next(), b.next()));
		}
		return pairs;
	}
}
