// Stand-in for the Play services GoogleSignInClient, working on the local account of GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInClient {
	private final Context context;
	private final GoogleSignInOptions options;

	GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
		this.context = activity.getApplicationContext();
		this.options = options;
	}

	/** Opens the stand-in sign-in screen, which returns the data that G0.a_2.d reads. */
	public Intent getSignInIntent() {
		return new Intent(context, SignInActivity.class)
				.putExtra(SignInActivity.EXTRA_SCOPES, options.scopeNames());
	}

	/** Succeeds with the stored account; fails with status 4 (sign-in required) when there is none. */
	public t1.i_2 silentSignIn() {
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
		if (account == null) {
			return t1.i_2.forException(new M0.b_2(new Status(4, "Sign-in required")));
		}
		return t1.i_2.forResult(account);
	}

	public t1.i_2 signOut() {
		GoogleSignIn.signOut(context);
		return t1.i_2.forResult(null);
	}
}
