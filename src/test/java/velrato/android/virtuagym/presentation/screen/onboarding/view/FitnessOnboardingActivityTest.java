package velrato.android.virtuagym.presentation.screen.onboarding.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import velrato.android.virtuagym.Finger;
import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.googlefit.view.GoogleFitIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A logged-in user without a name goes through the intake after login and the loading screen into the app. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class FitnessOnboardingActivityTest {

    private static ActivityController<FitnessOnboardingActivity> openIntake(Application app) {
        // As the login stores them: an account with no first name ("-"), and the app's settings.
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        VelratoAppBase.prefs.getPreferences().edit().putLong("profile.primary_club", 4L).commit();
        VelratoAppBase.prefs.putString("profile.firstname", "-");
        VelratoAppBase.prefs.putBoolean("feature.enable_app_intake_personal_info", false);
        VelratoAppBase.prefs.putInt("usersettings.avatar_type", 0);
        // The intent AccessPresenter.navigateAfterLogin builds.
        Intent intent = new Intent(app, FitnessOnboardingActivity.class).putExtra("extra_is_newly_registered_user", false);
        ActivityController<FitnessOnboardingActivity> controller = Robolectric.buildActivity(FitnessOnboardingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void theGoogleFitPageDisconnectsOnDisableAndStartsTheSignInOnSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        FitnessOnboardingActivity onboarding = openIntake(app).get();
        // A connection enabled before (GoogleFit.enableConnection), the location permissions granted. This coaching
        // build leaves the page out of the intake (GoogleFit.isAvailable: users without coaching features, which also
        // keeps the sign-in's result from enabling it), so the page is shown in the intake's own activity.
        VelratoAppBase.prefs.putBoolean("google_fit.connection_enabled", true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        GoogleFitIntakeFragment page = new GoogleFitIntakeFragment();
        onboarding.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View signIn = page.requireView().findViewById(R.id.google_sign_in_button);
        View disable = page.requireView().findViewById(R.id.disable_button);

        // disable disconnects and the card offers the sign-in
        Finger.tap(disable);
        assertFalse(VelratoAppBase.prefs.getBoolean("google_fit.connection_enabled", true));
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, disable.getVisibility());

        // sign-in starts the connect flow: Google's sign-in for the Fit scopes, answered to request 26
        Finger.tap(signIn);
        assertEquals(26, shadowOf(onboarding).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void theNamePageTakesANameAndOpensTheLoadingScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<FitnessOnboardingActivity> controller = openIntake(app);
        FitnessOnboardingActivity onboarding = controller.get();

        TextView next = onboarding.findViewById(R.id.primary_button);
        assertFalse(next.isEnabled());
        ((EditText) onboarding.findViewById(R.id.name)).setText("Anna");
        assertTrue(next.isEnabled());
        assertEquals("Next", next.getText().toString());
        Finger.tap(next);

        assertEquals("Anna", VelratoAppBase.prefs.getString("profile.firstname", ""));
        Intent loading = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingIntakeActivity.class.getName(), loading.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        controller.pause().stop().destroy();
        // The loading screen shows its subtitles, 2 s each, and then moves on into the app (the coach home, in this
        // coaching build). Its loaders turn without end: Robolectric runs each next frame at once unless its
        // choreographer is paused, when frames run only as the clock moves on, so that the looper ever idles.
        ShadowChoreographer.setPaused(true);
        LoadingIntakeActivity screen = Robolectric.buildActivity(LoadingIntakeActivity.class, loading).setup().get();
        TextView subtitle = (TextView) ((TextSwitcher) screen.findViewById(R.id.subtitle)).getCurrentView();
        assertEquals(app.getString(R.string.intake_loading_subtitle_1) + "...", subtitle.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(CoachHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
