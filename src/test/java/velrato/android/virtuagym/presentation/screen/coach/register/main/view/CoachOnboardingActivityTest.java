/*
 * Runs the coach sign-up flow in Robolectric. register opens the access screen, submits
 * credentials through sign-up, builds the onboarding from the intent that step started, fills the
 * basic-info step, advances the pager to the survey, answers it and taps register. The first test
 * uses ApiStub alone and checks the sign-up request that gets sent. The second runs against a
 * backend that knows a coach; it checks the stored club and the portal request body, then taps
 * through the explainers until the coach home is started.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.virtuagym.Finger;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** Coach sign-up, from the access screen's sign-up through its two steps to the sign-up request, and on to the coach home. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CoachOnboardingActivityTest {

    /** The field that reads the hint, tapped and typed into. */
    private static void type(View parent, int id, String hint, String text) {
        // The hint is checked before typing, so a field whose label has changed fails here rather
        // than receiving the wrong value.
        EditText field = parent.findViewById(id);
        assertEquals(hint, String.valueOf(field.getHint()));
        // The field is tapped before setText so it gets focus the way it would for a user.
        Finger.tap(field);
        field.setText(text);
    }

    /** The access screen's sign-up, then the onboarding's basic info and survey filled and sent. */
    private static CoachOnboardingActivity register(String email, String password) throws Exception {
        CoachingAccessActivity access = CoachingAccessLoginTest.openAccessScreen((Virtuagym) RuntimeEnvironment.getApplication());
        CoachingAccessLoginTest.submit(access, R.id.sign_up_button, email, password);
        // The onboarding is built from the intent that the sign-up submit started.
        CoachOnboardingActivity onboarding = Robolectric.buildActivity(CoachOnboardingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        // Idling lets the pager attach its step fragments, so requireView below finds their views.
        shadowOf(Looper.getMainLooper()).idle();

        // requireView throws if the basic-info fragment has no view yet.
        View basicInfo = onboarding.getCoachRegisterBasicInfo().requireView();
        type(basicInfo, R.id.first_name, "First name", "Ann");
        type(basicInfo, R.id.last_name, "Last name", "Lee");
        type(basicInfo, R.id.business_name, "Business name", "Fit Ann");
        type(basicInfo, R.id.phone, "Phone", "0612345678");
        // The female icon picks the gender before moving on.
        Finger.tap(basicInfo.findViewById(R.id.female_icon_active));
        Finger.tap(basicInfo.findViewById(R.id.next_button));
        // the pager slides to the survey, frame by frame (drawing a frame moves its scroll on)
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Nothing draws during the test, so computeScroll is called by hand; 50 frames of 20
            // ms each give the slide one second of clock time.
            onboarding.registerCoachPager.computeScroll();
        }
        // Steps count from 0, so step 1 is the survey.
        assertEquals(1, onboarding.getCurrentStep());

        View survey = onboarding.getCoachRegisterBusinessInfo().requireView();
        // an answer to each single-choice question, three goals ticked and the second tapped again, which unticks it
        for (int option : new int[]{R.id.client_size_0_till_3_button, R.id.physical_location_yes_button, R.id.exercise_coaching_button,
                R.id.progress_tracking_button, R.id.payments_button, R.id.progress_tracking_button}) {
            // Each option is tapped on its button_holder. The goals end up as exercise_coaching
            // and payments, because progress_tracking is ticked and then unticked, and these are
            // the goals the portal check below expects.
            Finger.tap(survey.findViewById(option).findViewById(R.id.button_holder));
        }
        Finger.tap(survey.findViewById(R.id.register_button));
        return onboarding;
    }

    @Test
    public void basicInfoAndSurveyStepThroughToTheSignUpRequest() throws Exception {
        // ApiStub answers a GET of the root path with a fixed body, so the sign-up does not stall
        // on that request.
        ApiStub api = ApiStub.install().on("GET", "/", "203.0.113.5");
        register("coach@example.org", "secret12");

        // The request is sent asynchronously, so the test polls for it before reading it.
        ApiStub.until(() -> api.find("PUT https://api.fitplatform.example/api/v0/user?") != null);
        String signUp = api.find("PUT https://api.fitplatform.example/api/v0/user?");
        // If the request is missing, the failure message lists every recorded request.
        assertNotNull(api.requests.toString(), signUp);
        // The sign-up body must carry send_welcome_email=0 and the email entered in register.
        assertTrue(signUp, signUp.contains("send_welcome_email=0") && signUp.contains("\"email\":\"coach@example.org\""));
    }

    @Test
    public void aNewCoachSignsUpThroughTheExplainersIntoTheCoachHome() throws Exception {
        // try-with-resources closes the backend even when an assertion fails.
        try (BackendStandIn backend = CoachingAccessLoginTest.startBackendWithACoach(CoachOnboardingActivityTest.class)) {
            Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
            CoachingAccessLoginTest.goOnline(app);
            // This uses the shared credentials that the backend started by startBackendWithACoach
            // works with.
            CoachOnboardingActivity onboarding = register(CoachingAccessLoginTest.EMAIL, CoachingAccessLoginTest.PASSWORD);

            // the account, its portal and the login sync made, the explainers show with their next button
            View next = onboarding.findViewById(R.id.onboarding_next_button);
            // The next button only appears once the account, portal and login sync are done, so
            // the test waits for it.
            waitFor(() -> next.isShown());
            // Club 7 must be stored exactly once.
            assertEquals(1, CoachingAccessLoginTest.count(app, "SELECT COUNT(*) FROM club WHERE id = ?", "7"));
            String portal = CoachingAccessLoginTest.stored("portal/create");
            // Each survey answer maps to the portal body: the 0–3 clients button gives "0-3", the
            // physical location yes button gives true, and the goals are the two left ticked.
            assertTrue(portal, portal.contains("\"club_name\":\"Fit Ann\"") && portal.contains("\"survey_client_amount\":\"0-3\"")
                    && portal.contains("\"has_physical_location\":true") && portal.contains("\"survey_goals\":[\"exercise_coaching\",\"payments\"]"));
            // The explainer taps start only after finishedSync has waited for the sync to end.
            SyncWorkersBackendTest.finishedSync(app);
            // Three taps move the explainer index from 0 to 1, 2 and then 3, and the index is
            // checked after each tap.
            for (int explainer = 1; explainer < 4; explainer++) {
                Finger.tap(next);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(explainer, onboarding.getPresenter().getExplainerIndex());
            }
            // Earlier started activities are cleared, so the next intent read is the one that the
            // final tap starts.
            shadowOf(app).clearNextStartedActivities();
            // A fourth tap, on the last explainer, starts the coach home.
            Finger.tap(next);
            Intent home = shadowOf(app).getNextStartedActivity();
            assertEquals(CoachHomeActivity.class.getName(), home.getComponent().getClassName());
        }
    }
}
