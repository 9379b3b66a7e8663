package framework;

import java.io.IOException;
import java.io.InputStream;

/** Opens a file from the app's assets. */
public interface AssetOpener {
    InputStream open(String fileName) throws IOException;
}
