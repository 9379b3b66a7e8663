// Stand-in for the Mobile Ads InitializationStatus, under the obfuscated name the game calls: the
// stand-in has no mediation adapters, so the map is empty.
package o0;

import java.util.Collections;
import java.util.Map;

public final class b_2 {
	public Map<String, Object> getAdapterStatusMap() {
		return Collections.emptyMap();
	}
}
