package host;

import java.io.BufferedReader;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command: runs the game in Robolectric on a 480x320 landscape screen and plays the
 * commands of the file named by -Dcommands; -Doffline=true starts
 * without a network. Not named as a test, so the suite does not run it; see the README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = HostPaint.class)
public class GameHost {
    @Test
    public void play() throws Exception {
        GameDriver driver = new GameDriver(System.out).start(Boolean.getBoolean("offline"));
        try (BufferedReader in = new BufferedReader(new FileReader(System.getProperty("commands")))) {
            for (String line; (line = in.readLine()) != null; ) driver.run(line);
        }
    }
}
