/*
 * Logs a coach in against the local backend that CoachingAccessLoginTest starts, stores a selected
 * client and refreshes a ChallengeCard. It expects the empty-state text in place of challenge
 * cards. The backend is started once for the class and closed after all its tests, so the tests
 * share its stored accounts.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The challenge card of a coach's client plan tab, against the backend stand-in. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ChallengeCardPresenterTest {

    public static class Screen extends FitnessBaseActivity {
    }

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = CoachingAccessLoginTest.startBackendWithACoach(ChallengeCardPresenterTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aClientWithoutJoinedChallengesShowsTheEmptyStateOnTheCard() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(CoachingAccessLoginTest.EMAIL, CoachingAccessLoginTest.PASSWORD);
        // a client selected, as opening one from the client list stores it (CoachClientDataMapper)
        VelratoAppBase.prefs.putInt2("selected_coach_client.user_id", 601);
        // The activity is made visible so that isShown can be true, which needs the view and every
        // ancestor attached and visible.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
        ChallengeCard card = new ChallengeCard(screen, Robolectric.buildAttributeSet().build());
        screen.setContentView(card);

        // the plan tab refreshes the card as it resumes (CoachClientPlanFragment.onResume); the client joined none
        card.refresh();
        // Polls until the card holds the promotion text view, which it adds once the refresh's
        // result is shown.
        waitFor(() -> card.findViewById(R.id.promotion_content_text) != null);

        TextView promotion = card.findViewById(R.id.promotion_content_text);
        assertEquals(app.getString(R.string.client_no_joined_challenges), promotion.getText().toString());
        assertTrue("the empty state is shown", promotion.isShown());
        // The first challenge slot stays hidden while the empty state shows.
        assertFalse(card.findViewById(R.id.challenge_card_1).isShown());
    }
}
