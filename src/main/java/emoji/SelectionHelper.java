package emoji;

import android.text.Selection;
import android.text.Spannable;

/** Puts a selection back on text after EmojiCompat has processed it. */
final class SelectionHelper {

	private SelectionHelper() {
	}

	/** A negative end is left out; with both negative there is no selection to restore. */
	static void updateSelection(Spannable text, int start, int end) {
		if (start >= 0 && end >= 0) {
			Selection.setSelection(text, start, end);
		} else if (start >= 0) {
			Selection.setSelection(text, start);
		} else if (end >= 0) {
			Selection.setSelection(text, end);
		}
	}
}
