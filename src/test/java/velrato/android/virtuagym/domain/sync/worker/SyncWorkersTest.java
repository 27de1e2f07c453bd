package velrato.android.virtuagym.domain.sync.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.api.errorhandling.HttpError;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.worker.CommonSyncWorkerType;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.virtuagym.ProgramStartTest;

/** The sync workers, enqueued through the app's SyncWorkerManager by a logged-in coach, run to their end. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class SyncWorkersTest {

    private final List<String> requests = new ArrayList<>();

    @Before
    public void logIn() {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        VelratoAppBase.prefs.putString("profile.coach_clubs", "4");
        VelratoAppBase.prefs.putInt("profile.userid", 7);
        SyncBus.Companion.getSHttpErrorObservable().subscribe(error -> {
            if (error != null) requests.add(error.getResponse().getRequestMethod() + " " + error.getResponse().getRequestUrl());
        });
    }

    private static WorkInfo run(SyncWorkerManager.SyncWorkerType type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SyncWorkerManager manager = new SyncWorkerManager();
        manager.context = app;
        manager.enqueueUniqueSync(type, ExistingWorkPolicy.KEEP);
        WorkManager workManager = WorkManager.getInstance(app);
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(type.getSyncType().getType()).get();
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) return infos.get(0);
            Thread.sleep(20);
        }
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(type.getSyncType().getType()).get();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            System.out.println("THREAD " + e.getKey().getName());
            for (StackTraceElement el : e.getValue()) System.out.println("    at " + el);
        }
        throw new AssertionError("not finished: " + infos);
    }

    @Test
    public void probe() throws Exception {
        for (SyncWorkerManager.SyncWorkerType type : new SyncWorkerManager.SyncWorkerType[] {
                CommonSyncWorkerType.IAB_PAYMENT_SYNC.getType(),
                FitnessSyncWorkerType.NOTIFICATION_SYNC.getType(),
                FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.getType()}) {
            requests.clear();
            WorkInfo info = run(type);
            System.out.println("PROBE " + type.getTechnicalName() + " " + info.getState() + " " + info.getOutputData() + " " + requests);
        }
    }
}
