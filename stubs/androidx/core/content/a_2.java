// Stand-in for AndroidX ContextCompat (checkSelfPermission), under the obfuscated name that d/
// calls; handed on to the real AndroidX core.
package androidx.core.content;

import android.content.Context;

public final class a_2 {
	private a_2() {
	}

	/** checkSelfPermission: 0 when granted. */
	public static int a(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission);
	}
}
