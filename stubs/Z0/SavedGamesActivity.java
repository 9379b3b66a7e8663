// Stand-in for the Play Games saved-games screen: lists the local account's saved games (see p_2)
// and returns the one picked as com.google.android.gms.games.SNAPSHOT_METADATA, or
// com.google.android.gms.games.SNAPSHOT_NEW for "New save". Deleting is not offered.
package Z0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import g1.e_2;

import java.util.List;

/**
 * Each save shows only as a description button and a time, with no cover image, unlike the Play
 * Games screen. "New save" is hidden once the count reaches the max extra, and the list stops at
 * that max.
 */
public class SavedGamesActivity extends Activity {
	static final String EXTRA_KEY = "gms_stub.key";
	static final String EXTRA_TITLE = "gms_stub.title";
	static final String EXTRA_ALLOW_ADD = "gms_stub.allow_add";
	static final String EXTRA_MAX = "gms_stub.max";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(in.getStringExtra(EXTRA_TITLE));
		layout.addView(title);

		List<e_2> saves = new p_2(this, in.getStringExtra(EXTRA_KEY)).list();
		int max = in.getIntExtra(EXTRA_MAX, Integer.MAX_VALUE);
		if (in.getBooleanExtra(EXTRA_ALLOW_ADD, false) && saves.size() < max) {
			layout.addView(button("New save", new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_NEW", true)));
		}
		for (e_2 save : saves.subList(0, Math.min(max, saves.size()))) {
			layout.addView(button(save.getDescription(),
					new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_METADATA", save)));
			TextView saved = new TextView(this);
			saved.setText(DateFormat.format("yyyy-MM-dd HH:mm", save.getLastModifiedTimestamp()));
			layout.addView(saved);
		}
		setContentView(layout);
	}

	private Button button(CharSequence label, final Intent result) {
		Button b = new Button(this);
		b.setText(label);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK, result);
				finish();
			}
		});
		return b;
	}
}
