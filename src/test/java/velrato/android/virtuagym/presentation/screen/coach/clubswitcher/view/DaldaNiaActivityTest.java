package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.CoachClientsBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.IxvoRioActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The club switcher (opened as the coach account tab's club card opens it), after a log-in against the backend
 * stand-in as a coach of two clubs: it lists them, and tapping the other one switches to it to the end.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class DaldaNiaActivityTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(443, CoachClientsBackendTest.contentWithTwoClubs(DaldaNiaActivityTest.class));
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theClubsAreListedAndTappingTheOtherOneSwitchesToIt() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        DaldaNiaActivity screen = Robolectric.buildActivity(DaldaNiaActivity.class,
                new Intent(app, DaldaNiaActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("My clubs", screen.getSupportActionBar().getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        View selected = list.getChildAt(0);
        View other = list.getChildAt(1);
        assertEquals("Harbour Gym", ((TextView) selected.findViewById(R.id.club_name)).getText().toString());
        assertFalse(selected.isEnabled());
        assertTrue(other.isEnabled());

        other.performClick();
        waitFor(screen::isFinishing);
        // the switch's COACH_SELECTED_CLIENT_SYNC ran to its end
        WorkInfo sync = SyncWorkersBackendTest.finishedSync(app);
        assertEquals(WorkInfo.State.SUCCEEDED, sync.getState());
        assertTrue(sync.getTags().contains(CoachSelectedClientSyncWorker.class.getName()));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(8L, VelratoAppBase.prefs.getPrimaryClubId());
        IxvoRioActivity home = Robolectric.buildActivity(IxvoRioActivity.class, new Intent(app, IxvoRioActivity.class))
                .setup().visible().get();
        waitFor(() -> home.findViewById(R.id.club_name) != null
                && "Dune Gym".contentEquals(((TextView) home.findViewById(R.id.club_name)).getText()));
    }
}
