/*
 * Keeps an EditText's text processed by EmojiCompat as the user types. onTextChanged processes the
 * inserted range at once when EmojiCompat is loaded; if it is still loading or in its default
 * state, it registers a callback held through a weak reference. When loading finishes, that
 * callback calls updateEditText, which processes the whole editable and puts the selection back.
 * setEnabled drops any pending callback and, on re-enable, reprocesses the whole text.
 */
package emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiEditTextWatcher implements TextWatcher {
    private final EditText editText;
    private final boolean defaultLayoutOnly;
    /**
     * Starts with no limit; this class never changes it or replaceStrategy, and both are passed
     * unchanged to process.
     */
    private int maxEmojiCount = Integer.MAX_VALUE;
    private int replaceStrategy = 0;
    private EmojiCompat.InitCallback watcher;
    private boolean enabled;

    EmojiEditTextWatcher(EditText editText, boolean defaultLayoutOnly) {
        this.editText = editText;
        this.defaultLayoutOnly = defaultLayoutOnly;
        this.enabled = true;
    }

    /**
     * Created once and reused, so the instance later passed to unregisterInitCallback is the same
     * one that was registered.
     */
    private EmojiCompat.InitCallback getWatcher() {
        if (this.watcher == null) {
            this.watcher = new WeakEditTextCallback(this.editText);
        }

        return this.watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Does nothing unless loadState is 1 and the view is attached. A null editText, such as a
     * cleared weak reference, is skipped as well.
     */
    static void updateEditText(EditText editText, int loadState) {
        if (loadState == 1) {
            if (editText != null && editText.isAttachedToWindow()) {
                Editable editable = editText.getEditableText();
                // The selection is read before process runs and then handed to SelectionHelper
                // with those values.
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                EmojiCompat.get().process(editable);
                SelectionHelper.updateSelection(editable, selectionStart, selectionEnd);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int charIndex, int i1, int i2) {
        if (!editText.isInEditMode()) {
            if (!this.shouldSkip()) {
                // Only edits that add at least as many characters as they remove go on. Typing one
                // character gives i1 0 and i2 1 and is processed; a backspace gives i1 1 and i2 0
                // and is skipped.
                if (i1 <= i2) {
                    if (charSequence instanceof Spannable) {
                        // 1: loaded, process now; 0 (loading) and 3 (default): wait for initialization
                        int loadState = EmojiCompat.get().getLoadState();
                        if (loadState != 0) {
                            if (loadState != 1) {
                                // Any other state returns without registering a callback.
                                if (loadState != 3) {
                                    return;
                                }
                            } else {
                                // Only the inserted span is scanned. Pasting three characters at
                                // index 5 processes 5 to 8.
                                EmojiCompat.get().process((Spannable) charSequence, charIndex, charIndex + i2,
                                        this.maxEmojiCount, this.replaceStrategy);
                                return;
                            }
                        }
                        EmojiCompat.get().registerInitCallback(this.getWatcher());
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private boolean shouldSkip() {
        // Parsed as !enabled || (!defaultLayoutOnly && !isConfigured()), so an unconfigured
        // EmojiCompat only skips processing when defaultLayoutOnly is false.
        return !this.enabled || !this.defaultLayoutOnly && !EmojiCompat.isConfigured();
    }

    public void setEnabled(boolean enabled) {
        // Setting the same value again does nothing.
        if (this.enabled != enabled) {
            if (this.watcher != null) {
                EmojiCompat.get().unregisterInitCallback(this.watcher);
            }

            this.enabled = enabled;
            if (this.enabled) {
                // Reprocesses text entered while disabled, but only if EmojiCompat is already
                // loaded.
                updateEditText(this.editText, EmojiCompat.get().getLoadState());
            }
        }

    }

    /**
     * The weak reference stops a pending callback from keeping the EditText alive.
     */
    private static class WeakEditTextCallback extends EmojiCompat.InitCallback {
        private final Reference editTextRef;

        WeakEditTextCallback(EditText editText) {
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            // Passes 1 so updateEditText takes its loaded path.
            EmojiEditTextWatcher.updateEditText((EditText) this.editTextRef.get(), 1);
        }
    }
}
