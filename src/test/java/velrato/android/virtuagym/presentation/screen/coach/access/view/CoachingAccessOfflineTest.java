/*
 * Runs the coach access screen with no backend reachable and checks that both requests end in an
 * error rather than hanging. A log-in goes through the screen helpers shared with
 * CoachingAccessLoginTest and must end in a message dialog with the server-timeout text, storing
 * no auth type. A sign-up is called directly on the presenter's email access requester and must
 * fail within a bounded wait.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.dialogText;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.openAccessScreen;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.submit;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.presentation.widget.dialog.message.MessageDialog;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.sportgooi.R;

/** With the backend out of reach (no stand-in started), log-in and sign-up end in the app's own errors. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CoachingAccessOfflineTest {

    @Test
    public void logInShowsTheTimeoutErrorAndSignUpItsFailureInsteadOfWaiting() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessActivity access = openAccessScreen(app);

        submit(access, R.id.login_button, "someone@mail.example", "secret123");
        // Polls until the newest dialog is a MessageDialog, so its text is not read while no
        // dialog, or a different one, is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals(app.getString(R.string.error_server_timeout), dialogText());
        // A failed log-in must leave the stored auth type at its default, so the app stays logged
        // out.
        assertFalse(VelratoAppBase.prefs.hasNonDefaultAuthType());

        // the onboarding's sign-up: api.ipify.org out of reach fails it (it used to wait for ever)
        try {
            // A TimeoutException from the 20-second limit would not have an IOException as its
            // cause. The test therefore passes only when the request itself fails with an I/O
            // error, which toBlocking().value() rethrows wrapped in a RuntimeException.
            access.presenter.emailAccessRequester.signUp("someone.new@mail.example", "secret123", false)
                    .timeout(20, TimeUnit.SECONDS).toBlocking().value();
            // Reached only when the sign-up returned a value, which must not happen offline.
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
