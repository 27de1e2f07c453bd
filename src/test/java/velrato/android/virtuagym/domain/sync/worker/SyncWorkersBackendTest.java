package velrato.android.virtuagym.domain.sync.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;

/**
 * The sync workers against the backend stand-in, enqueued through the app's SyncWorkerManager: the login sync
 * stores the platform's content, the activity dirty sync sends new, edited and deleted activities and marks them.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class SyncWorkersBackendTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = CoachingAccessLoginTest.startBackendWithACoach(SyncWorkersBackendTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theLoginSyncStoresTheContentAndTheDirtySyncSendsAndMarksTheActivities() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessActivity access = CoachingAccessLoginTest.signUpAndLogIn(app);
        assertEquals(WorkInfo.State.SUCCEEDED, finishedSync(app).getState());
        assertEquals(1, count(app, "SELECT COUNT(*) FROM activitydef WHERE actdefid = 5"));

        SQLiteDatabase db = app.fitnessDatabase.getWritableDatabase();
        long created = db.insert("actinst", null, activity(null, 0));
        long edited = db.insert("actinst", null, activity(900L, 0));
        db.insert("actinst", null, activity(901L, 1));
        access.presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.getType(), ExistingWorkPolicy.KEEP);

        WorkInfo dirtySync = finishedSync(app);
        assertEquals(dirtySync.getOutputData().toString(), WorkInfo.State.SUCCEEDED, dirtySync.getState());
        assertEquals(1, count(app, "SELECT COUNT(*) FROM actinst WHERE _id = " + created + " AND actinstid > 0 AND dirty = 0"));
        assertEquals(1, count(app, "SELECT COUNT(*) FROM actinst WHERE _id = " + edited + " AND actinstid = 900 AND dirty = 0"));
        assertEquals(0, count(app, "SELECT COUNT(*) FROM actinst WHERE actinstid = 901"));
    }

    @Test
    public void theCoachHomesSyncAndTheBackgroundSyncSendTheActivitiesEditedBefore() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        finishedSync(app);
        long beforeHome = app.fitnessDatabase.getWritableDatabase().insert("actinst", null, activity(null, 0));

        ActivityController<CoachHomeActivity> home = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        WorkInfo fromBackground = finishedSync(app);
        assertEquals(true, fromBackground.getTags().contains(FitnessFromBackgroundSyncWorker.class.getName()));
        assertEquals(fromBackground.getOutputData().toString(), WorkInfo.State.SUCCEEDED, fromBackground.getState());
        assertEquals(1, count(app, "SELECT COUNT(*) FROM actinst WHERE _id = " + beforeHome + " AND actinstid > 0 AND dirty = 0"));

        // the app goes to the background: the home stops, and with it the process's lifecycle (Robolectric
        // leaves the launcher and access screens before it started, which a device would have stopped): it is
        // started, as the home's start does on a device, then stopped
        long beforeBackground = app.fitnessDatabase.getWritableDatabase().insert("actinst", null, activity(null, 0));
        home.pause().stop();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        CoachingAccessLoginTest.waitFor(() -> lastSync(app).getTags().contains(FitnessToBackgroundSyncWorker.class.getName())
                && lastSync(app).getState().isFinished());
        assertEquals(lastSync(app).getOutputData().toString(), WorkInfo.State.SUCCEEDED, lastSync(app).getState());
        assertEquals(1, count(app, "SELECT COUNT(*) FROM actinst WHERE _id = " + beforeBackground + " AND actinstid > 0 AND dirty = 0"));
    }

    /** A row as the activity screens store it: dirty, with a remote id once it was sent, deleted = 1 once removed. */
    private static ContentValues activity(Long remoteId, int deleted) {
        ContentValues values = new ContentValues();
        values.put("actinstid", remoteId);
        values.put("actdefid", 5);
        values.put("done", 1);
        values.put("dirty", 1);
        values.put("deleted", deleted);
        values.put("timestamp", System.currentTimeMillis() / 1000);
        values.put("modified", System.currentTimeMillis() / 1000);
        values.put("set_type", 0);
        values.put("linked_to_next_in_order", 0);
        return values;
    }

    /** The last run of the unique work "sync", once it has finished. */
    public static WorkInfo finishedSync(Virtuagym app) throws Exception {
        WorkInfo[] last = new WorkInfo[1];
        CoachingAccessLoginTest.waitFor(() -> {
            last[0] = lastSync(app);
            return last[0] != null && last[0].getState().isFinished();
        });
        return last[0];
    }

    /** The last run of the unique work "sync", or null before the first. */
    public static WorkInfo lastSync(Context app) {
        List<WorkInfo> syncs = syncs(app);
        return syncs.isEmpty() ? null : syncs.get(syncs.size() - 1);
    }

    /** Whether every run of the unique work "sync" has ended. */
    public static boolean syncsEnded(Context app) {
        return syncs(app).stream().allMatch(work -> work.getState().isFinished());
    }

    /** The runs of the unique work "sync" that WorkManager keeps. */
    public static List<WorkInfo> syncs(Context app) {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int count(Virtuagym app, String sql) {
        try (Cursor cursor = app.fitnessDatabase.getReadableDatabase().rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
