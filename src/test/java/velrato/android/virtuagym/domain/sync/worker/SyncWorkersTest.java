/*
 * Sync runs are driven through WorkManager's unique work "sync" for a coach logged in through
 * stored prefs, with a network whose capabilities include internet. Each test builds a
 * SyncWorkerManager by hand, gives it the application context and enqueues with KEEP. It then
 * polls the run list while idling the main looper until the first run has finished. The methods
 * run in name order, so the background sync that b leaves unfinished is followed by c, which
 * asserts that no run is listed and that its own sync still ends. d skips WorkManager and awaits
 * the achievement sync's Single through a coroutine bridge.
 */
package velrato.android.virtuagym.domain.sync.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.Coroutines.await;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;

import java.util.List;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import rx.Single;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.sync.worker.CommonSyncWorkerType;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.extensions.RxJavaExtensionsUtilsKt;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.data.injection.component.DaggerFitnessApplicationComponent;

/**
 * Sync workers enqueued by a logged-in coach through the app's SyncWorkerManager, with a network; each ends with
 * its sync's own result (success, or the failure of one of its requests), not a crash before it.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SyncWorkersTest {

    @Before
    public void logInWithANetwork() {
        Application app = RuntimeEnvironment.getApplication();
        // Android names the app's process after its package (Robolectric leaves it unset): WorkManager
        // runs work only in that process
        app.getApplicationInfo().processName = app.getPackageName();
        // The shadow connectivity manager maps the active network to capabilities that report
        // internet, so network checks during a sync see a connection.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // A basic-auth login with club 4 and user id 7, written before every test so each sync
        // runs as a logged-in coach.
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        VelratoAppBase.prefs.putString("profile.coach_clubs", "4");
        VelratoAppBase.prefs.putInt("profile.userid", 7);
    }

    /**
     * A run counts as ending with its own result when it succeeded, or when its output data
     * carries a "reason" string. A run that fails without setting that key fails the assertion.
     */
    private static boolean endedWithTheSyncsResult(WorkInfo work) {
        return work.getState() == WorkInfo.State.SUCCEEDED || work.getOutputData().getString("reason") != null;
    }

    private static List<WorkInfo> syncs() {
        return SyncWorkersBackendTest.syncs(RuntimeEnvironment.getApplication());
    }

    /**
     * A new manager per call, with only its context set. KEEP leaves a still-unfinished run of
     * "sync" in place instead of adding another.
     */
    private static void enqueue(SyncWorkerManager.SyncWorkerType type) {
        SyncWorkerManager manager = new SyncWorkerManager();
        manager.context = RuntimeEnvironment.getApplication();
        manager.enqueueUniqueSync(type, ExistingWorkPolicy.KEEP);
    }

    /**
     * Polls at most 1500 times, sleeping 20 ms after each look, so about 30 seconds plus idling
     * time, before throwing with the current run list. It returns the first listed run, not the
     * last.
     */
    private static WorkInfo run(SyncWorkerManager.SyncWorkerType type) throws Exception {
        enqueue(type);
        for (int i = 0; i < 1500; i++) {
            // Runs the tasks posted to the main looper, which would otherwise wait while this
            // thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> syncs = syncs();
            if (syncs.get(0).getState().isFinished()) return syncs.get(0);
            Thread.sleep(20);
        }
        throw new AssertionError("still not finished: " + syncs());
    }

    @Test
    public void a_thePaymentSyncRunsItsPaymentUserAndClubSteps() throws Exception {
        assertTrue(endedWithTheSyncsResult(run(CommonSyncWorkerType.IAB_PAYMENT_SYNC.getType())));
    }

    @Test
    public void b_aBackgroundSyncIsLeftRunningWhenItsTestEnds() throws Exception {
        // Enqueues without polling, so the run is still pending or running when the assertion
        // looks 200 ms later.
        enqueue(FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.getType());
        Thread.sleep(200);

        assertFalse(syncs().get(0).getState().isFinished());
    }

    @Test
    public void c_theNextTestsSyncStillRunsToItsEnd() throws Exception {
        // Asserts that the run left by b is not listed here.
        assertTrue(syncs().isEmpty());

        assertTrue(endedWithTheSyncsResult(run(FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.getType())));
    }

    @Test
    public void d_theAchievementSyncSignalsItsResultOnce() throws Exception {
        // The cast reaches the generated component's accessor for the achievement sync task, which
        // the component interface type does not expose here.
        Single<Number> sync = ((DaggerFitnessApplicationComponent) Injector.Companion.getApplicationComponent())
                .getAchievementSyncTask().sync();

        // await runs the suspend bridge and blocks until awaitSingle resumes with the Single's one
        // value or its error.
        Number result = await((scope, continuation) -> RxJavaExtensionsUtilsKt.awaitSingle(sync, continuation));

        // The expected result is a boxed Long zero, so an Integer zero would not be equal.
        assertEquals(0L, result);
    }
}
