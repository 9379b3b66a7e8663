// Stand-in for the Play services GoogleSignInResult, under the obfuscated name the game calls.
package I0;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {
	private final GoogleSignInAccount account;
	private final Status status;

	b_2(GoogleSignInAccount account, Status status) {
		this.account = account;
		this.status = status;
	}

	/** isSuccess */
	public boolean b() {
		return account != null;
	}

	/** getSignInAccount */
	public GoogleSignInAccount a() {
		return account;
	}

	/** getStatus */
	public Status i0() {
		return status;
	}
}
