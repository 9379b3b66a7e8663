// Stand-in for the Play services GoogleSignIn. The signed-in account is a local one kept in
// SharedPreferences: the stand-in sign-in screen (SignInActivity) creates it, signOut removes it,
// and getLastSignedInAccount follows it, returning the same object while it is unchanged.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class GoogleSignIn {
	private static final String PREFS = "gms_stub_signin";
	static final String EXTRA_ID = "gms_stub.account_id";
	static final String EXTRA_NAME = "gms_stub.account_name";

	private static GoogleSignInAccount current;

	private GoogleSignIn() {
	}

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient(activity, options);
	}

	public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs.getString("id", null);
		if (id == null) {
			current = null;
		} else {
			current = account(id, prefs.getString("name", id));
		}
		return current;
	}

	/** The account named in a sign-in screen's result, or null when the data names none. */
	public static synchronized GoogleSignInAccount fromResult(Intent data) {
		String id = data.getStringExtra(EXTRA_ID);
		return id == null ? null : account(id, data.getStringExtra(EXTRA_NAME));
	}

	private static GoogleSignInAccount account(String id, String name) {
		if (current != null && current.getId().equals(id)) {
			return current;
		}
		return new GoogleSignInAccount(id, name);
	}

	static synchronized Intent signIn(Context context, String name) {
		String id = "local:" + name;
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString("id", id).putString("name", name).commit();
		current = new GoogleSignInAccount(id, name);
		return new Intent().putExtra(EXTRA_ID, id).putExtra(EXTRA_NAME, name);
	}

	static synchronized void signOut(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
		current = null;
	}
}
