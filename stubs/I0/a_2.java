// Stand-in for the Play services GoogleSignInApi, under the obfuscated name the game calls.
// a(Intent) turns the data returned by the stand-in sign-in screen into a sign-in result; no data
// (a cancelled screen) gives a failed result.
package I0;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class a_2 {
	/** getSignInResultFromIntent */
	public b_2 a(Intent data) {
		GoogleSignInAccount account = data == null ? null : GoogleSignIn.fromResult(data);
		if (account == null) {
			return new b_2(null, new Status(12501, null));
		}
		return new b_2(account, new Status(0, null));
	}
}
