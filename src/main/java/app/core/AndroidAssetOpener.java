/*
 * Opens asset files by name as input streams, passing each name straight to the context's asset
 * manager.
 */
package app.core;

import android.content.Context;

import framework.AssetOpener;

import java.io.IOException;
import java.io.InputStream;

/** Opens files from the app's assets folder. */
public class AndroidAssetOpener implements AssetOpener {
    private final Context context;

    public AndroidAssetOpener(Context context) {
        this.context = context;
    }

    @Override
    public InputStream open(String fileName) throws IOException {
        // The caller must close the returned stream.
        return context.getAssets().open(fileName);
    }
}
