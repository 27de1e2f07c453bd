/*
 * Checks the sync timestamp tracker's stored times. A fresh option reads 0, and values set per
 * option and per club come back. A club never set reads 0. Resetting one option clears its own
 * time and its clubs' times, while other options keep theirs. The nested Application subclass runs
 * VelratoAppBase.onCreate, which prepares the sync preferences that the tracker's static methods
 * read and write.
 */
package velrato.android.common.domain.sync;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.sync.CommonSyncTimestampTracker.Options;

/**
 * The sync remembers per kind of data (and per club for club data) when it last synced, in the sync
 * preferences that the Application sets up in onCreate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonSyncTimestampTrackerTest.App.class)
public class CommonSyncTimestampTrackerTest {

    /** The smallest Application on the app's base: VelratoAppBase.onCreate sets up the preferences. */
    public static class App extends VelratoAppBase {
        /**
         * The only member the subclass supplies; nothing in this test reads the returned name.
         */
        @Override
        public String getVersionName() {
            return "test";
        }
    }

    @Test
    public void timestampsAreKeptPerOptionAndPerClubUntilReset() {
        // Checked before any write, so it shows the default: an option never synced reports 0 ms.
        assertEquals(0L, CommonSyncTimestampTracker.create(Options.CLUB_GOALS).getLastSyncTimestamp());

        CommonSyncTimestampTracker.setTimestamp(Options.CLUB_GOALS, Timestamp.Factory.fromMillis(5_000));
        CommonSyncTimestampTracker.setClubTimestamp(Options.CLUB_GOALS, 12, Timestamp.Factory.fromMillis(7_000));
        CommonSyncTimestampTracker.setTimestamp(Options.BANNER, Timestamp.Factory.fromMillis(9_000));

        assertEquals(5_000L, CommonSyncTimestampTracker.getTimestamp(Options.CLUB_GOALS).getTimeInMillis());
        assertEquals(7_000L, CommonSyncTimestampTracker.getClubTimestamp(Options.CLUB_GOALS, 12).getTimeInMillis());
        // Club 13 was never set, so it reads 0 rather than the option's 5 000 ms or club 12's 7
        // 000 ms.
        assertEquals(0L, CommonSyncTimestampTracker.getClubTimestamp(Options.CLUB_GOALS, 13).getTimeInMillis());

        CommonSyncTimestampTracker.reset(Options.CLUB_GOALS);

        // After reset both the option's own time and club 12's time are back to 0.
        assertEquals(0L, CommonSyncTimestampTracker.getTimestamp(Options.CLUB_GOALS).getTimeInMillis());
        assertEquals(0L, CommonSyncTimestampTracker.getClubTimestamp(Options.CLUB_GOALS, 12).getTimeInMillis());
        // BANNER was set to 9 000 ms and is untouched by resetting CLUB_GOALS.
        assertEquals(9_000L, CommonSyncTimestampTracker.getTimestamp(Options.BANNER).getTimeInMillis());
        // The same 9 000 ms read straight from syncPrefs under "banner", so the BANNER option is
        // stored under that key.
        assertEquals(9_000L, VelratoAppBase.syncPrefs.getLastSyncTime("banner"));
    }
}
