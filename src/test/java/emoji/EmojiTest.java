/*
 * Sets up EmojiCompat with a loader that only records its callback, so the test decides when
 * loading ends. It then checks the text watcher on an EditText and the transformation wrapper.
 * Text set while loading gets no spans. Once the one-emoji metadata is delivered and the main
 * looper runs, the text already in the field is processed. Later edits are processed right away,
 * and the wrapper's output carries a span as well.
 */
package emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.SingleLineTransformationMethod;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.FlatBufferBuilder;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 15: the watcher and the wrapper turn emoji into spans once EmojiCompat has loaded. */
@RunWith(RobolectricTestRunner.class)
public class EmojiTest {
    /**
     * U+1F600 as a surrogate pair, the only codepoint the metadata below knows.
     */
    private static final String GRIN = new String(Character.toChars(0x1F600));

    /** Emoji metadata that knows one emoji, as a font's metadata table would give it. */
    private static MetadataRepo oneEmoji() throws Exception {
        // Builds a flatbuffer metadata list with a single item for that codepoint and finishes it
        // as the buffer's root, so it can be read back as a MetadataList.
        FlatBufferBuilder fb = new FlatBufferBuilder();
        int codepoints = MetadataItem.createCodepointsVector(fb, new int[] {0x1F600});
        int item = MetadataItem.createMetadataItem(fb, 1, true, (short) 0, (short) 0, (short) 10, (short) 10, codepoints);
        int list = MetadataList.createListVector(fb, new int[] {item});
        MetadataList.finishMetadataListBuffer(fb, MetadataList.createMetadataList(fb, 1, list, 0));
        // This constructor is reached by reflection with access forced, since the test calls it
        // from outside the library's package.
        Constructor<MetadataRepo> c = MetadataRepo.class.getDeclaredConstructor(Typeface.class, MetadataList.class);
        c.setAccessible(true);
        return c.newInstance(Typeface.DEFAULT, MetadataList.getRootAsMetadataList(fb.dataBuffer()));
    }

    private static int spans(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), EmojiSpan.class).length;
    }

    @Test
    public void textTypedWhileLoadingIsProcessedOnceLoaded() throws Exception {
        EmojiCompat.MetadataRepoLoaderCallback[] loading = new EmojiCompat.MetadataRepoLoaderCallback[1];
        // reset installs a fresh instance; because the loader only stores the callback, the load
        // state stays LOADING until the test calls onLoaded. Replace-all makes the emoji get a
        // span even where the platform font could draw it.
        EmojiCompat.reset(new EmojiCompat.Config(callback -> loading[0] = callback) {}.setReplaceAll(true));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        field.addTextChangedListener(new EmojiEditTextWatcher(field, false));
        TransformationWrapper wrapper = new TransformationWrapper(SingleLineTransformationMethod.getInstance());

        field.setText("hi " + GRIN);
        assertEquals(EmojiCompat.LOAD_STATE_LOADING, EmojiCompat.get().getLoadState());
        assertEquals(0, spans(field.getText()));

        loading[0].onLoaded(oneEmoji());
        // Idling the main looper runs the work that finishing the load queued, and that work
        // processes the text set earlier.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, spans(field.getText()));
        field.getText().append(" " + GRIN);
        // After loading, the append is processed as part of the edit itself, without any idling.
        assertEquals(2, spans(field.getText()));
        CharSequence shown = wrapper.getTransformation("a\n" + GRIN, field);
        assertEquals(1, spans(shown));
        // The single-line method turns the newline into a space, and the wrapper still adds the
        // emoji span on top of that.
        assertTrue(shown.toString().startsWith("a "));
    }
}
