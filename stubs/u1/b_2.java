// Stand-in for the UMP ConsentForm, under the obfuscated name the game calls: a plain dialog.
// Showing it obtains consent (status 3), and the user's answer is kept; the dismissed listener runs
// when it closes.
package u1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class b_2 {
	private final SharedPreferences prefs;

	b_2(Context context) {
		prefs = c_2.prefs(context);
	}

	/** show */
	public void a(Activity activity, final a_2 onDismissed) {
		prefs.edit().putInt("status", 3).commit();
		new AlertDialog.Builder(activity)
				.setMessage("This game would like to show personalised ads.")
				.setPositiveButton("Consent", answer(true))
				.setNegativeButton("Do not consent", answer(false))
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						onDismissed.a(null);
					}
				})
				.show();
	}

	private DialogInterface.OnClickListener answer(final boolean consent) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean("consent", consent).commit();
			}
		};
	}

	/** OnConsentFormDismissedListener */
	public interface a_2 {
		void a(u1.e_2 error);
	}
}
