package app.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.sync.CommonSyncTimestampTrackerTest;

/**
 * Two settings written in one go into the app's preferences (VelratoAppBase.prefs, set up in the
 * Application's onCreate); when both keys are the same, the second value is the one kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonSyncTimestampTrackerTest.App.class)
public class AppSettingsWriterTest {

    @Test
    public void bothSettingsAreWritten() {
        AppSettingsWriter.putPreferences(VelratoAppBase.Companion, "server.url", "https://example.test", "locale", "nl");

        assertEquals("https://example.test", VelratoAppBase.prefs.getString("server.url"));
        assertEquals("nl", VelratoAppBase.prefs.getString("locale"));
    }

    @Test
    public void theSecondValueWinsForTheSameKey() {
        AppSettingsWriter.putPreferences(VelratoAppBase.Companion, "locale", "de", "locale", "fr");

        assertEquals("fr", VelratoAppBase.prefs.getString("locale"));
    }
}
