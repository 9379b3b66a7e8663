// Stand-in for the UMP UserMessagingPlatform, under the obfuscated name the game calls.
package u1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class f_2 {
	private f_2() {
	}

	/** getConsentInformation */
	public static c_2 a(Context context) {
		return new c_2(context);
	}

	/** loadConsentForm: fails until the consent information has been updated. */
	public static void b(final Context context, final b_2 onLoaded, final a_2 onFailure) {
		final boolean updated = c_2.prefs(context).getBoolean("updated", false);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (updated) {
					onLoaded.b(new u1.b_2(context));
				} else {
					onFailure.a(new u1.e_2(3, "Consent information has not been updated"));
				}
			}
		});
	}

	/** OnConsentFormLoadSuccessListener */
	public interface b_2 {
		void b(u1.b_2 form);
	}

	/** OnConsentFormLoadFailureListener */
	public interface a_2 {
		void a(u1.e_2 error);
	}
}
