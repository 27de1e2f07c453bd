package velrato.android.virtuagym.presentation.screen.settings.notification.view;

import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.domain.model.usersettings.UserSettings;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivityTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** Notification settings, opened from the settings screen: loaded from and saved to user/settings on the backend stand-in. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class NotificationSettingsActivityTest {

    /**
     * Shared by the class's tests: started before them and closed after them.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = CoachingAccessLoginTest.startBackendWithACoach(NotificationSettingsActivityTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aChangeSavedOnLeavingIsLoadedOnReopening() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        // a coach's settings leave out the notifications row (SettingsActivity): the screen is opened by its intent
        Intent open = new Intent(app, NotificationSettingsActivity.class);

        ActivityController<NotificationSettingsActivity> screen = Robolectric.buildActivity(NotificationSettingsActivity.class, open).setup();
        // The box is read only after the settings are loaded, so before reflects the loaded value
        // rather than the box as first inflated.
        waitFor(() -> screen.get().presenter.model.getUserSettings() != null);
        CheckBox privateMessages = screen.get().findViewById(R.id.notification_private_message);
        // Remembered so both the stored value and the reopened box can be compared with the
        // opposite state.
        boolean before = privateMessages.isChecked();
        AccountSettingsActivityTest.tapOnScreen(privateMessages);
        // Leaving the screen is what the test expects to trigger the save.
        screen.pause();
        // the PUT is sent in the background: reopen once the stand-in keeps it
        waitFor(() -> Integer.valueOf(before ? 0 : 1).equals(screen.get().presenter.model.userSettingsRequester.fetchUserSettings()
                .toBlocking().value().getSettings().get(UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE)));

        // A new activity built from the same intent, so its box state comes from a fresh load
        // rather than from the first screen.
        NotificationSettingsActivity reopened = Robolectric.buildActivity(NotificationSettingsActivity.class, open).setup().get();
        // The box must differ from before, which means it shows the saved change.
        waitFor(() -> ((CheckBox) reopened.findViewById(R.id.notification_private_message)).isChecked() != before);
    }
}
