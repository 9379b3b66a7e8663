// Stand-in for the Play Games LeaderboardsClient, under the obfuscated name the game calls:
// each leaderboard keeps the best score submitted by the local account, in SharedPreferences.
package Z0;

import android.content.Context;
import android.content.SharedPreferences;

public class j_2 {
	private final Context context;
	private final String key;

	j_2(Context context, String key) {
		this.context = context.getApplicationContext();
		this.key = key;
	}

	/** getAllLeaderboardsIntent: opens the stand-in leaderboards screen. */
	public t1.i_2 j() {
		return t1.i_2.forResult(GamesScreenActivity.intent(context, key, GamesScreenActivity.LEADERBOARDS));
	}

	/** submitScore */
	public synchronized void d(String id, long score) {
		SharedPreferences prefs = a_2.store(context, key);
		if (!prefs.contains("score:" + id) || prefs.getLong("score:" + id, 0) < score) {
			prefs.edit().putLong("score:" + id, score).apply();
		}
	}
}
