/*
 * Checks the application component's Cleaner against the shared database and VelratoAppBase.prefs.
 * The first test seeds user rows and preferences, runs cleanFeatures to completion, and checks
 * that user data is gone while install-level values stay. The second drives a real sign-up, login
 * and settings logout through the activities, and checks that no club member row is left. The
 * third checks that clear2 zeroes only some sync timestamps. Every test reads the same injected
 * database and prefs that the cleaner changes.
 */
package velrato.android.virtuagym.domain.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.Coroutines.await;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.virtuagym.Finger;
import velrato.android.backend.BackendStandIn;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.cleaner.Cleaner;
import velrato.android.common.domain.sync.CommonSyncTimestampTracker;
import velrato.android.common.injection.CommonInjector;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragmentTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The cleaner run when a session ends (logout, also as the settings' log out runs it) and the one run when the sync must start over. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class FitnessCleanerTest {

    /**
     * Counts the rows of a table. count(*) always returns exactly one row, so the cursor is moved
     * to it and column 0 is read. The table name is pasted into the SQL text, so it must be a
     * plain table name.
     */
    private static long rows(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("select count(*) from " + table, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void endingTheSessionRemovesTheUsersDataButKeepsTheInstallsSettings() throws InterruptedException {
        // This is the same database the injected cleaner works on, so seeded rows are visible to
        // it.
        SQLiteDatabase db = CommonInjector.Companion.getApplicationComponent().sqliteDatabase();
        // Seeds one row in each of three user tables; each must be at zero afterwards.
        db.execSQL("insert into club_event (event_id, user_id, club_id, start) values ('e1', 3, 5, 1700000000)");
        db.execSQL("insert into recent_search (club_id, type, title, timestamp) values (5, 'activity', 'squat', 1)");
        db.execSQL("insert into notification (push_notification_guid, notification_text, viewed) values ('g', 'hi', 0)");
        VelratoAppBase.prefs.putString("profile.email", "ann@example.org");
        VelratoAppBase.prefs.putString("install_id", "install-7");
        VelratoAppBase.prefs.putBoolean("dev.usetest", true);
        // The tables version is read before cleaning so it can be checked for being unchanged
        // afterwards.
        int tablesVersion = VelratoAppBase.prefs.getInt("database_tables_version", 0);

        Cleaner cleaner = CommonInjector.Companion.getApplicationComponent().cleaner();
        // await blocks until cleanFeatures resumes its continuation, so the checks below see the
        // finished clean.
        await((scope, continuation) -> cleaner.cleanFeatures(continuation));

        assertEquals(0, rows(db, "club_event"));
        assertEquals("a logged-out user's searches must not be shown to the next user", 0, rows(db, "recent_search"));
        assertEquals("the next account must not see the logged-out user's notifications", 0, rows(db, "notification"));
        assertFalse(VelratoAppBase.prefs.contains("profile.email"));
        // The install id survives a logout.
        assertEquals("install-7", VelratoAppBase.prefs.getString("install_id", ""));
        assertEquals(tablesVersion, VelratoAppBase.prefs.getInt("database_tables_version", 0));
        // The default here is true, so passing means the key is still stored and now holds false.
        // The cleaner resets this flag rather than removing it.
        assertFalse(VelratoAppBase.prefs.getBoolean("dev.usetest", true));
    }

    @Test
    public void loggingOutOnTheSettingsLeavesNoClubMember() throws Exception {
        // Try-with-resources shuts the backend down even when an assertion fails.
        try (BackendStandIn backend = CoachingAccessLoginTest.startBackendWithACoach(FitnessCleanerTest.class)) {
            Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
            CoachingAccessLoginTest.signUpAndLogIn(app);
            SQLiteDatabase db = app.fitnessDatabase.getWritableDatabase();
            // One club member row exists after login, which gives the final zero something to
            // prove.
            assertEquals(1, rows(db, "club_member"));
            // The home activity is built from the intent that the login flow started.
            CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity())
                    .setup().visible().get();
            // a sync still running refuses the log out
            waitFor(() -> SyncWorkersBackendTest.syncsEnded(app));
            // Settings is opened from the home screen, then logout is tapped and confirmed in the
            // dialog.
            CoachHomeAccountFragmentTest.tapTheSettingsAction(home);
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity())
                    .setup().visible().get();
            Finger.tap(settings.findViewById(R.id.logout_settings));
            Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
            // The settings screen finishing marks the end of the logout, so the row count is only
            // read after that.
            waitFor(settings::isFinishing);
            assertEquals(0, rows(db, "club_member"));
        }
    }

    @Test
    public void clearingSyncTimesResetsTheDefinitionSyncsOnly() {
        // Each option gets a distinct non-zero time, so a reset or a swap between them would show.
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION, Timestamp.Factory.fromMillis(5_000));
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.CLUB_GOALS, Timestamp.Factory.fromMillis(6_000));
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.USER, Timestamp.Factory.fromMillis(7_000));

        CommonInjector.Companion.getApplicationComponent().cleaner().clear2();

        assertEquals(0L, CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION).getTimeInMillis());
        assertEquals(0L, CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.CLUB_GOALS).getTimeInMillis());
        // USER keeps 7000, so clear2 resets the definition syncs and leaves the user sync alone.
        assertTrue(CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.USER).getTimeInMillis() == 7_000L);
    }
}
