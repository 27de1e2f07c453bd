/*
 * FitnessBaseActivity.handleLoginErrors is checked on an empty subclass that is only created, with
 * the login prefs set before creation. Each test reads three things: the boolean returned, the
 * next activity the application recorded as started, and whether the screen is finishing. Only the
 * case with nobody logged in starts the access screen at once. The other closing cases return true
 * and start nothing yet.
 */
package velrato.android.virtuagym.presentation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;

/** FitnessBaseActivity.handleLoginErrors: which account states close the screen, and how. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class FitnessBaseActivityTest {

    /**
     * An empty subclass so the base activity can be built by Robolectric without any real screen's
     * layout.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    private static Screen created() {
        return Robolectric.buildActivity(Screen.class).create().get();
    }

    /**
     * Writes the auth type and the coach clubs string, which the tests vary to choose the account
     * state.
     */
    private static void logIn(String authType, String coachClubs) {
        VelratoAppBase.prefs.putString("profile.authtype", authType);
        VelratoAppBase.prefs.putString("profile.coach_clubs", coachClubs);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void nobodyLoggedInIsSentToTheAccessScreenAndTheScreenCloses() {
        Screen screen = created();

        assertTrue(screen.handleLoginErrors());

        Intent next = nextStarted();
        assertEquals(CoachingAccessActivity.class.getName(), next.getComponent().getClassName());
        // The access screen gets an empty logged message. Its flags start a new task and clear the
        // old one, so no earlier screen stays under it.
        assertEquals("", next.getStringExtra("extra_logged_message"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLoggedInCoachWithClubsStays() {
        logIn("authtype.basicauth", "4|9");
        Screen screen = created();

        assertFalse(screen.handleLoginErrors());
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void facebookLoginAccountErrorAndACoachWithoutClubsEndTheSessionFirst() {
        // Two closing states are checked in turn: a facebook login, then a basic-auth login with
        // an empty clubs string. Each returns true but starts nothing.
        String[][] states = {{"authtype.facebook", "4"}, {"authtype.basicauth", ""}};
        for (String[] state : states) {
            logIn(state[0], state[1]);
            assertTrue(state[0], created().handleLoginErrors());
            assertNull("the access screen waits for the session's end", nextStarted());
        }
        logIn("authtype.basicauth", "4");
        // A basic-auth coach with a club is closed only because the "acount_error" flag is set.
        VelratoAppBase.prefs.putBoolean("acount_error", true);
        assertTrue(created().handleLoginErrors());
        assertNull(nextStarted());
    }
}
