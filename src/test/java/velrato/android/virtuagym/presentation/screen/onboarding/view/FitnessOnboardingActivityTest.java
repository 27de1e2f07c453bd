package velrato.android.virtuagym.presentation.screen.onboarding.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A logged-in user without a name goes through the intake after login, on to the loading screen. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class FitnessOnboardingActivityTest {

    @Test
    public void theNamePageTakesANameAndOpensTheLoadingScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // As the login stores them: an account with no first name ("-"), and the app's settings.
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        VelratoAppBase.prefs.getPreferences().edit().putLong("profile.primary_club", 4L).commit();
        VelratoAppBase.prefs.putString("profile.firstname", "-");
        VelratoAppBase.prefs.putBoolean("feature.enable_app_intake_personal_info", false);
        VelratoAppBase.prefs.putInt("usersettings.avatar_type", 0);
        // The intent AccessPresenter.navigateAfterLogin builds.
        Intent intent = new Intent(app, FitnessOnboardingActivity.class).putExtra("extra_is_newly_registered_user", false);
        ActivityController<FitnessOnboardingActivity> controller = Robolectric.buildActivity(FitnessOnboardingActivity.class, intent).setup();
        FitnessOnboardingActivity onboarding = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView next = onboarding.findViewById(R.id.primary_button);
        assertFalse(next.isEnabled());
        ((EditText) onboarding.findViewById(R.id.name)).setText("Anna");
        assertTrue(next.isEnabled());
        assertEquals("Next", next.getText().toString());
        next.performClick();

        assertEquals("Anna", VelratoAppBase.prefs.getString("profile.firstname", ""));
        Intent loading = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingIntakeActivity.class.getName(), loading.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        controller.pause().stop().destroy();
        // The loading screen starts showing its subtitles, by which it moves on into the app.
        ActivityController<LoadingIntakeActivity> screen = Robolectric.buildActivity(LoadingIntakeActivity.class, loading).create();
        TextView subtitle = (TextView) ((TextSwitcher) screen.get().findViewById(R.id.subtitle)).getCurrentView();
        assertEquals(app.getString(R.string.intake_loading_subtitle_1) + "...", subtitle.getText().toString());
        screen.destroy();
    }
}
