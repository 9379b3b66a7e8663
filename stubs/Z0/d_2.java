// Stand-in for the Play Games entry point (Games), under the obfuscated name the game calls: it
// hands out the clients of one signed-in local account; their data stays on this device.
package Z0;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class d_2 {
	private d_2() {
	}

	/** getAchievementsClient */
	public static a_2 a(Context context, GoogleSignInAccount account) {
		return new a_2(context, key(account));
	}

	/** getGamesClient */
	public static e_2 b(Context context, GoogleSignInAccount account) {
		return new e_2();
	}

	/** getLeaderboardsClient */
	public static j_2 c(Context context, GoogleSignInAccount account) {
		return new j_2(context, key(account));
	}

	/** getSnapshotsClient */
	public static p_2 d(Context context, GoogleSignInAccount account) {
		return new p_2(context, key(account));
	}

	/** A file-name-safe key for the account's storage. */
	static String key(GoogleSignInAccount account) {
		return account.getId().replaceAll("[^A-Za-z0-9_-]", "_");
	}
}
