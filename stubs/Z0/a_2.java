// Stand-in for the Play Games AchievementsClient, under the obfuscated name the game calls:
// unlocks and step counts are kept in SharedPreferences per local account.
package Z0;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class a_2 {
	private final Context context;
	private final String key;

	a_2(Context context, String key) {
		this.context = context.getApplicationContext();
		this.key = key;
	}

	static SharedPreferences store(Context context, String key) {
		return context.getSharedPreferences("gms_stub_games_" + key, Context.MODE_PRIVATE);
	}

	/** getAchievementsIntent: opens the stand-in achievements screen. */
	public t1.i_2 e() {
		return t1.i_2.forResult(GamesScreenActivity.intent(context, key, GamesScreenActivity.ACHIEVEMENTS));
	}

	/** unlock */
	public void n(String id) {
		store(context, key).edit().putBoolean("unlocked:" + id, true).apply();
	}

	/** increment */
	public synchronized void l(String id, int numSteps) {
		SharedPreferences prefs = store(context, key);
		prefs.edit().putInt("steps:" + id, prefs.getInt("steps:" + id, 0) + numSteps).apply();
	}
}
