// Stand-in for the Play services GoogleSignInAccount: a local account on this device, made by the
// stand-in sign-in screen (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
	private final String id;
	private final String displayName;

	GoogleSignInAccount(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String toString() {
		return "GoogleSignInAccount{" + displayName + "}";
	}
}
