// Stand-in for the Play services GoogleSignInOptions: the scopes a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class GoogleSignInOptions {
	public static final GoogleSignInOptions DEFAULT_SIGN_IN =
			new GoogleSignInOptions(Collections.singletonList(new Scope("profile")));
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
			new GoogleSignInOptions(Collections.singletonList(new Scope("https://www.googleapis.com/auth/games_lite")));
	/** The games sign-in options under their obfuscated name (read by SplashScreen). */
	public static final GoogleSignInOptions t = DEFAULT_GAMES_SIGN_IN;

	final List<Scope> scopes;

	private GoogleSignInOptions(List<Scope> scopes) {
		this.scopes = Collections.unmodifiableList(new ArrayList<Scope>(scopes));
	}

	String[] scopeNames() {
		String[] names = new String[scopes.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = scopes.get(i).toString();
		}
		return names;
	}

	public static final class Builder {
		private final List<Scope> scopes;

		public Builder(GoogleSignInOptions options) {
			scopes = new ArrayList<Scope>(options.scopes);
		}

		/**
		 * Unlike the Play services builder, which keeps requested scopes in a set, this list keeps
		 * a scope that is asked for twice.
		 */
		public Builder requestScopes(Scope scope, Scope... more) {
			scopes.add(scope);
			scopes.addAll(Arrays.asList(more));
			return this;
		}

		public GoogleSignInOptions build() {
			return new GoogleSignInOptions(scopes);
		}
	}
}
