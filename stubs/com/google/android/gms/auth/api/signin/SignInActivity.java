// Stand-in for the Play services sign-in screen: asks for a player name and signs in a local
// account under it (see GoogleSignIn); Cancel or Back returns no data.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SignInActivity extends Activity {
	static final String EXTRA_SCOPES = "gms_stub.scopes";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView title = new TextView(this);
		StringBuilder text = new StringBuilder("Sign in on this device");
		String[] scopes = getIntent().getStringArrayExtra(EXTRA_SCOPES);
		if (scopes != null) {
			for (String scope : scopes) {
				text.append('\n').append(scope);
			}
		}
		title.setText(text);
		layout.addView(title);

		final EditText name = new EditText(this);
		name.setText("Player");
		layout.addView(name);

		Button signIn = new Button(this);
		signIn.setText("Sign in");
		signIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String player = name.getText().toString().trim();
				// Unlike Play services, no Google account is chosen: the typed name, or "Player"
				// when it is blank, becomes a local account saved on this device.
				setResult(RESULT_OK, GoogleSignIn.signIn(SignInActivity.this,
						player.isEmpty() ? "Player" : player));
				finish();
			}
		});
		layout.addView(signIn);

		Button cancel = new Button(this);
		cancel.setText("Cancel");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		layout.addView(cancel);
		setContentView(layout);
	}
}
