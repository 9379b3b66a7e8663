package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** Counts the fight screens' events for the game's ads: levels started, retried and skipped. The
 * counts are kept in the game's preferences. No ad is shown from here. */
public class AdHelper {
	private final SharedPreferences prefs;

	public AdHelper(Activity activity) {
		prefs = activity.getSharedPreferences("AdHelper", Context.MODE_PRIVATE);
	}

	public void trackLevelStart(Activity activity) {
		track("level start");
	}

	public void trackLevelRetry(Activity activity) {
		track("level retry");
	}

	public void trackLevelSkip(Activity activity) {
		track("level skip");
	}

	/** Adds one to the event's count. */
	private void track(String event) {
		int count = prefs.getInt(event, 0) + 1;
		prefs.edit().putInt(event, count).apply();
		Log.d("AdHelper", event + ": " + count);
	}
}
