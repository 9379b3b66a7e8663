/*
 * Checks two activity-result contracts against the Robolectric application. The permissions
 * contract builds a request intent that carries the permission array. It gives a synchronous
 * answer only once every permission is granted, and it turns a result intent into a map from
 * permission to granted. The start contract hands the same intent back and wraps the result code
 * and data.
 */
package d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: the activity-result contracts build their intents and turn results into outputs. */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String MIC = "android.permission.RECORD_AUDIO";

    @Test
    public void contractsBuildTheirIntentsAndReadTheResults() {
        Application app = RuntimeEnvironment.getApplication();
        b_2 contract = new b_2();
        String[] both = {CAMERA, MIC};
        Intent ask = contract.a(app, both);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", ask.getAction());
        assertArrayEquals(both, ask.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));

        // With neither permission granted the test expects null; after granting both it expects a
        // map with both true, and an empty array gives an empty map.
        assertNull(contract.b(app, both));
        shadowOf(app).grantPermissions(both);
        Map<String, Boolean> all = new LinkedHashMap<>();
        all.put(CAMERA, true);
        all.put(MIC, true);
        assertEquals(all, contract.b(app, both).a());
        assertEquals(Collections.emptyMap(), contract.b(app, new String[0]).a());

        // The grant results use the platform codes, 0 for granted and -1 for denied, so the map
        // below has the microphone set to false.
        Intent answer = new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", both)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        all.put(MIC, false);
        assertEquals(all, contract.c(Activity.RESULT_OK, answer));
        // A cancelled result gives an empty map, even though the intent still carries both extras.
        assertEquals(Collections.emptyMap(), contract.c(Activity.RESULT_CANCELED, answer));

        c_2 start = new c_2();
        // The same intent object comes back, not an equal copy.
        assertSame(ask, start.a(app, ask));
        c.a_2 result = start.c(Activity.RESULT_OK, answer);
        // The wrapped result keeps both the code and the very intent that was passed in.
        assertEquals(Activity.RESULT_OK, result.getResult().getResultCode());
        assertSame(answer, result.getResult().getData());
    }
}
