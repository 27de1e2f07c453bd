/*
 * Tests the support-access presenter in two ways. The first three tests call its success and error
 * closures directly against a dynamic-proxy View that records each called method with its
 * arguments, then compare the recorded sequence. The last two run the real screens against a
 * backend started once for the class. Its content has the coach user also listed as an employee of
 * club 7, so the settings screen shows the access row. Those tests log in, open the screens and
 * wait for loading to end before acting.
 */
package velrato.android.common.presentation.screen.grantaccess.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.Finger;
import velrato.android.common.data.api.response.ApiResponse;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor.SupportAccessDetails;
import velrato.android.common.presentation.screen.grantaccess.view.GrantAccessSettingsActivity;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The support-access screen reacting to loading, granting, revoking and failures. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class GrantAccessSettingsPresenterTest {

    /**
     * Shared by all tests in the class: started before the first and closed after the last.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // the coach is an employee of the club, whose settings show the access row
        File content = CoachingAccessLoginTest.contentWithACoach(GrantAccessSettingsPresenterTest.class);
        File user = new File(content, "user.json");
        // Adds employee_club_ids next to coach_club_ids by plain text replacement, which only
        // takes effect if user.json contains that exact fragment.
        CoachingAccessLoginTest.write(user, new String(Files.readAllBytes(user.toPath()), StandardCharsets.UTF_8)
                .replace("\"coach_club_ids\":[7],", "\"coach_club_ids\":[7],\"employee_club_ids\":[7],"));
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * A 200 response passed as the API result to every closure call; none of the recorded calls
     * depend on its body or URL.
     */
    private static final ApiResponse OK = new ApiResponse(200, "OK", "{}", "GET", "https://x.example/");
    /**
     * FUTURE must lie after the current time and PAST before it: the loaded-details test expects
     * the first to show an end date and the second a revoked state.
     */
    private static final Timestamp FUTURE = Timestamp.Factory.fromMillis(4_000_000_000_000L);
    private static final Timestamp PAST = Timestamp.Factory.fromMillis(1_000_000_000_000L);

    /**
     * Recorded View calls in order: the method name, followed by the bracketed argument list when
     * there are arguments.
     */
    private final List<String> calls = new ArrayList<>();
    private final GrantAccessSettingsPresenter presenter = new GrantAccessSettingsPresenter();

    {
        // The proxy returns null for every method, so only View methods returning void or an
        // object can be called through it.
        presenter.view = (GrantAccessSettingsPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GrantAccessSettingsPresenter.View.class}, (proxy, method, args) -> {
                    // Arrays.toString wraps the arguments in brackets, so one argument is recorded
                    // as, for example, "showErrorMessage[No rights]".
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
    }

    @Test
    public void loadedDetailsShowTheSettingsWithTheAccessEndOrRevokedState() {
        // A future end date must lead to showAccessUntilDate with that very timestamp, after the
        // loader is hidden and the settings are shown.
        new GrantAccessSettingsPresenterLoadGrantAccessDetailsOnSuccessClosure(presenter)
                .invoke(new SupportAccessDetails(OK, FUTURE));
        assertEquals(Arrays.asList("hideLoader", "showGrantAccessSettings", "showAccessUntilDate[" + FUTURE + "]"), calls);

        // Cleared so the second run's calls are compared on their own.
        calls.clear();
        new GrantAccessSettingsPresenterLoadGrantAccessDetailsOnSuccessClosure(presenter)
                .invoke(new SupportAccessDetails(OK, PAST));
        assertEquals(Arrays.asList("hideLoader", "showGrantAccessSettings", "showAccessRevoked"), calls);
    }

    @Test
    public void grantingAndRevokingEndTheProgressAndShowTheNewState() {
        // Granting and revoking each hide the change progress first and then show the new state,
        // giving four calls in this order.
        new GrantAccessSettingsPresenterGrantAccessOnSuccessClosure(presenter).invoke(new SupportAccessDetails(OK, FUTURE));
        new GrantAccessSettingsPresenterRevokeAccessOnSuccessClosure(presenter).invoke(OK);
        assertEquals(Arrays.asList("hideChangeProgress", "showAccessUntilDate[" + FUTURE + "]",
                "hideChangeProgress", "showAccessRevoked"), calls);
    }

    @Test
    public void failuresShowTheLoadErrorOrTheChangesMessage() {
        // A load failure hides the loader and the settings and shows the load error; the
        // exception's message is not passed on.
        new GrantAccessSettingsPresenterLoadGrantAccessDetailsOnErrorClosure(presenter).invoke(new RuntimeException("x"));
        new GrantAccessSettingsPresenterOnChangeAccessErrorClosure(presenter).invoke(new RuntimeException("No rights"));
        // An exception without a message is recorded as "showErrorMessage[]", meaning the
        // presenter passes an empty string, not null, which would print as "[null]".
        new GrantAccessSettingsPresenterOnChangeAccessErrorClosure(presenter).invoke(new RuntimeException());
        assertEquals(Arrays.asList("hideLoader", "hideGrantAccessSettings", "showLoadError",
                "hideChangeProgress", "showErrorMessage[No rights]", "hideChangeProgress", "showErrorMessage[]"), calls);
    }

    @Test
    public void acceptingTheGrantPromptOnTheSettingsScreenShowsTheAccessGranted() throws Exception {
        // Logs in the coach from the edited content, whose employee entry makes the access row
        // appear in settings.
        Virtuagym app = CoachingAccessLoginTest.logIn(CoachingAccessLoginTest.EMAIL, CoachingAccessLoginTest.PASSWORD);
        Finger.tap(Robolectric.buildActivity(SettingsActivity.class).setup().visible().get().findViewById(R.id.access_settings));
        // Starts the screen from the intent that the settings tap launched, so it gets whatever
        // extras that tap put on it.
        GrantAccessSettingsActivity grant = Robolectric.buildActivity(GrantAccessSettingsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        CompoundButton granted = grant.findViewById(R.id.grant_access_switch);
        // Waits for the initial details load to finish before the switch is touched.
        CoachingAccessLoginTest.waitFor(() -> grant.findViewById(R.id.loader).getVisibility() != View.VISIBLE);

        Finger.tap(grant.findViewById(R.id.grant_access_switch_container));
        // The container tap opens a confirmation dialog, and its OK button sends the grant.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        // Waits for the backend's answer to turn the switch on; the subtitle then begins with
        // "Granted till: ".
        CoachingAccessLoginTest.waitFor(granted::isChecked);
        assertTrue(((TextView) grant.findViewById(R.id.grant_access_subtitle)).getText().toString().startsWith("Granted till: "));
    }

    @Test
    public void leavingTheScreenWhileAChangeRunsClosesItsProgress() throws Exception {
        CoachingAccessLoginTest.logIn(CoachingAccessLoginTest.EMAIL, CoachingAccessLoginTest.PASSWORD);
        ActivityController<GrantAccessSettingsActivity> screen = Robolectric.buildActivity(GrantAccessSettingsActivity.class).setup().visible();
        GrantAccessSettingsActivity grant = screen.get();
        // The screen is opened directly, and the change is started only after the details load has
        // ended.
        CoachingAccessLoginTest.waitFor(() -> grant.findViewById(R.id.loader).getVisibility() != View.VISIBLE);

        // as the prompt's OK does before it sends the change; leaving the screen drops the change
        grant.showChangeProgress();
        // Pause followed by resume stands for leaving and coming back; afterwards the loading
        // dialog must no longer show.
        screen.pause().resume();
        assertFalse(grant.getLoadingDialog().isShowing());
    }
}
