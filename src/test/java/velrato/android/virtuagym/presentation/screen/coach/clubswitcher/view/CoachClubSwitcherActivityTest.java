package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;


import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import rx.Subscription;

import velrato.android.virtuagym.Finger;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.CoachClientsBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragmentTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The club switcher, opened by the coach account tab's club card, after a log-in against the backend
 * stand-in as a coach of two clubs: it lists them, and tapping the other one switches to it to the end,
 * after which the home shows that club's clients.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CoachClubSwitcherActivityTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = CoachClientsBackendTest.contentWithTwoClubs(CoachClubSwitcherActivityTest.class);
        // club 8's member 31, assigned to the coach's member 22 there
        new File(content, "club/8/member/31").mkdirs();
        CoachingAccessLoginTest.write(new File(content, "club/8/member.json"), "[{\"member_id\":31,\"user_id\":1031,"
                + "\"club_id\":8,\"firstname\":\"Piet\",\"lastname\":\"Bos\",\"email\":\"piet@mail.example\",\"gender\":\"m\"}]");
        CoachingAccessLoginTest.write(new File(content, "club/8/member/31/coaches.json"), "[{\"coach_member_id\":22}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theClubsAreListedAndTappingTheOtherOneSwitchesToIt() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        ActivityController<CoachHomeActivity> home = Robolectric.buildActivity(CoachHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible();
        // the account tab's club card: its switch button
        CoachHomeAccountFragmentTest.tapTheAccountTab(home.get());
        View switchButton = home.get().findViewById(R.id.club_account_card).findViewById(R.id.top_button);
        waitFor(() -> switchButton.getVisibility() == View.VISIBLE);
        Finger.tap(switchButton);
        ShadowActivity.IntentForResult opened = shadowOf(home.get()).getNextStartedActivityForResult();
        assertEquals(27, opened.requestCode);
        CoachClubSwitcherActivity screen = Robolectric.buildActivity(CoachClubSwitcherActivity.class, opened.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("My clubs", screen.getSupportActionBar().getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.list);
        // the clubs are read from the database off the main thread
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() == 2;
        });
        assertEquals(2, list.getChildCount());
        View selected = list.getChildAt(0);
        View other = list.getChildAt(1);
        assertEquals("Harbour Gym", ((TextView) selected.findViewById(R.id.club_name)).getText().toString());
        assertFalse(selected.isEnabled());
        assertTrue(other.isEnabled());

        // once the home's sync has ended (the switch's sync is one of the unique work "sync")
        waitFor(() -> SyncWorkersBackendTest.syncsEnded(app));
        // a sync's error on the sync bus stops the switch midway, which then goes back to the first club
        List<String> syncErrors = new CopyOnWriteArrayList<>();
        Subscription httpErrors = SyncBus.Companion.getSHttpErrorObservable().subscribe(error -> syncErrors.add("sync error " + error));
        Subscription offline = SyncBus.Companion.getSNoConnectionErrorObservable().subscribe(none -> syncErrors.add("no connection"));
        Finger.tap(other);
        waitFor(screen::isFinishing);
        httpErrors.unsubscribe();
        offline.unsubscribe();
        // the switch's COACH_SELECTED_CLIENT_SYNC ran to its end
        WorkInfo sync = SyncWorkersBackendTest.finishedSync(app);
        assertEquals(WorkInfo.State.SUCCEEDED, sync.getState());
        assertTrue(sync.getTags().contains(CoachSelectedClientSyncWorker.class.getName()));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(syncErrors + " " + SyncWorkersBackendTest.syncs(app), 8L, VelratoAppBase.prefs.getPrimaryClubId());
        // back on the home, which shows the other club's clients
        shadowOf(home.get()).receiveResult(opened.intent, Activity.RESULT_OK, null);
        home.pause().resume();
        waitFor(() -> {
            RecyclerView clients = home.get().findViewById(R.id.coach_client_list);
            if (clients == null) {
                return false;
            }
            return clients.getChildCount() == 1
                    && "Piet Bos".contentEquals(((TextView) clients.getChildAt(0).findViewById(R.id.client_name)).getText());
        });
    }

    @Test
    public void aClubSwitchRunningWhileTheScreenTurnsOffStillClosesTheScreenOnReturn() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        ActivityController<CoachClubSwitcherActivity> controller = Robolectric.buildActivity(CoachClubSwitcherActivity.class).setup().visible();
        CoachClubSwitcherActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.list);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() == 2;
        });
        waitFor(() -> SyncWorkersBackendTest.syncsEnded(app));

        Finger.tap(list.getChildAt(1));
        // the screen turns off while the club is being switched, and on again
        controller.pause().stop();
        controller.restart().resume();
        waitFor(screen::isFinishing);
        assertFalse(screen.getLoadingDialog().isShowing());
    }
}
