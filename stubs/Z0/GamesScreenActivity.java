// Stand-in for the Play Games achievements and leaderboards screens: lists what the local account
// has stored (see a_2 and j_2).
package Z0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the list from the raw stored keys, in sorted key order, so each line shows the id the
 * game passed in, with no names, icons or totals, unlike the Play Games screens.
 */
public class GamesScreenActivity extends Activity {
	static final String ACHIEVEMENTS = "achievements";
	static final String LEADERBOARDS = "leaderboards";

	static Intent intent(Context context, String key, String screen) {
		return new Intent(context, GamesScreenActivity.class).putExtra("key", key).putExtra("screen", screen);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean achievements = ACHIEVEMENTS.equals(getIntent().getStringExtra("screen"));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		StringBuilder text = new StringBuilder(achievements ? "Achievements" : "Leaderboards");
		Map<String, ?> stored = new TreeMap<String, Object>(
				a_2.store(this, getIntent().getStringExtra("key")).getAll());
		for (Map.Entry<String, ?> e : stored.entrySet()) {
			String k = e.getKey();
			if (achievements && k.startsWith("unlocked:")) {
				text.append('\n').append(k.substring(9)).append(": unlocked");
			} else if (achievements && k.startsWith("steps:")) {
				text.append('\n').append(k.substring(6)).append(": ").append(e.getValue()).append(" steps");
			} else if (!achievements && k.startsWith("score:")) {
				text.append('\n').append(k.substring(6)).append(": ").append(e.getValue());
			}
		}
		TextView list = new TextView(this);
		list.setText(text);
		layout.addView(list);
		Button close = new Button(this);
		close.setText("Close");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layout.addView(close);
		setContentView(layout);
	}
}
