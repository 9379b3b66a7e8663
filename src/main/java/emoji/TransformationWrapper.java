/*
 * Decorates another TransformationMethod: the wrapped method runs first, then EmojiCompat
 * processes the result once loaded. Focus changes go only to the wrapped method.
 */
package emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

class TransformationWrapper implements TransformationMethod {
    private final TransformationMethod wrapped;

    TransformationWrapper(TransformationMethod method) {
        this.wrapped = method;
    }

    public TransformationMethod getWrapped() {
        return this.wrapped;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // In edit mode the text is returned untouched, and the wrapped method is not applied
        // either.
        if (view.isInEditMode()) {
            return charSequence;
        } else {
            if (this.wrapped != null) {
                charSequence = this.wrapped.getTransformation(charSequence, view);
            }

            // A null result, or any load state other than 1, is returned as is.
            return charSequence != null && EmojiCompat.get().getLoadState() == 1 ? EmojiCompat.get().process(charSequence) : charSequence;
        }
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        if (this.wrapped != null) {
            this.wrapped.onFocusChanged(view, charSequence, focused, direction, rect);
        }

    }
}
