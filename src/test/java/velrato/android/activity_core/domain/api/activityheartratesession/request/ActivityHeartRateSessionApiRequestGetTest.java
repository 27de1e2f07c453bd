/*
 * Builds the GET request for activity 42's heart-rate session and checks its URL with the query
 * removed.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import okhttp3.HttpUrl;
import velrato.android.virtuagym.ProgramStartTest;

/** Reading an activity's heart-rate session asks the platform for that activity. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityHeartRateSessionApiRequestGetTest {

    @Test
    public void theActivityIdFillsTheVersionedPath() {
        HttpUrl url = new ActivityHeartRateSessionApiRequestGet(42L).build().url();

        // The query is cleared before comparing, so only scheme, host and path are checked,
        // whatever parameters the request adds.
        assertEquals("https://api.fitplatform.example/api/v0/activity/42/heart_rate", url.newBuilder().query(null).build().toString());
    }
}
