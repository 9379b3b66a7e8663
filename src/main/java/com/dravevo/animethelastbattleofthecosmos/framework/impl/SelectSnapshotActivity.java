/*
 * Builds its screen in code as one vertical column: a title, then for each conflicting version a
 * button labelled with its description and a line with its last-modified time. Tapping a button
 * finishes the activity with RESULT_OK and the picked item.
 */
package com.dravevo.animethelastbattleofthecosmos.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows the versions of a saved game in conflict ("snapshotmetaList") and returns the one the
 * player picks as "snapshotmeta", with "conflictId" and "retrycount" handed back unchanged. Back
 * returns nothing. */
public class SelectSnapshotActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent request = getIntent();
		final String conflictId = request.getStringExtra("conflictId");
		// Defaults to 0 when the caller sent no retry count.
		final int retryCount = request.getIntExtra("retrycount", 0);
		ArrayList<Parcelable> list = request.getParcelableArrayListExtra("snapshotmetaList");

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText("Choose the saved game to keep");
		layout.addView(title);

		for (final Parcelable item : list) {
			// Every list element must be a g1.e_2, or the cast throws.
			g1.e_2 metadata = (g1.e_2) item;
			Button button = new Button(this);
			button.setText(metadata.getDescription());
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent result = new Intent();
					// The item is returned as received, not rebuilt from its metadata.
					result.putExtra("snapshotmeta", item);
					result.putExtra("conflictId", conflictId);
					result.putExtra("retrycount", retryCount);
					setResult(RESULT_OK, result);
					finish();
				}
			});
			layout.addView(button);
			TextView saved = new TextView(this);
			// The timestamp is read as milliseconds and shown in the device's time zone.
			saved.setText(DateFormat.format("yyyy-MM-dd HH:mm", metadata.getLastModifiedTimestamp()));
			layout.addView(saved);
		}
		setContentView(layout);
	}
}
