// Stand-in for the UMP ConsentInformation, under the obfuscated name the game calls. The consent
// status is kept in SharedPreferences: unknown (0) until the first update, then required (2) until
// the form has been shown (3, obtained), or not required (1) for a user tagged under the age of
// consent.
package u1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
	private final SharedPreferences prefs;

	c_2(Context context) {
		prefs = prefs(context);
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("ump_stub", Context.MODE_PRIVATE);
	}

	/** requestConsentInfoUpdate */
	public void c(Activity activity, u1.d_2 params, final b_2 onUpdated, a_2 onFailure) {
		int status = a();
		if (params.underAgeOfConsent) {
			status = 1;
		} else if (status == 0 || status == 1) {
			status = 2;
		}
		prefs.edit().putInt("status", status).putBoolean("updated", true).commit();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				onUpdated.a();
			}
		});
	}

	/** isConsentFormAvailable: a form applies once updated, unless consent is not required. */
	public boolean b() {
		return prefs.getBoolean("updated", false) && a() != 1;
	}

	/** getConsentStatus */
	public int a() {
		return prefs.getInt("status", 0);
	}

	/** OnConsentInfoUpdateSuccessListener */
	public interface b_2 {
		void a();
	}

	/** OnConsentInfoUpdateFailureListener */
	public interface a_2 {
		void a(u1.e_2 error);
	}
}
