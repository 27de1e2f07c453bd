package velrato.android.virtuagym.presentation.screen.settings.notification.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import velrato.android.common.data.http.AnsweredRequests;
import velrato.android.virtuagym.LoggedInCoach;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** Notification settings, opened from the settings screen: loaded from and saved to user/settings. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class NotificationSettingsActivityTest {

    @After
    public void removeAnswers() {
        AnsweredRequests.remove();
    }

    @Test
    public void settingsLoadAndAChangeIsSentOnLeaving() {
        LoggedInCoach.logIn();
        AnsweredRequests api = new AnsweredRequests("user/settings",
                "{\"result\":{\"push_social_likes\":1,\"push_social_private_message\":0}}");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.notification_settings).performClick();
        ActivityController<NotificationSettingsActivity> screen = Robolectric.buildActivity(
                NotificationSettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup();

        assertNotNull(api.await("GET", "/user/settings?sync_from="));
        CheckBox likes = screen.get().findViewById(R.id.notification_likes);
        CheckBox privateMessages = screen.get().findViewById(R.id.notification_private_message);
        AnsweredRequests.until(likes::isChecked);
        assertTrue(likes.isChecked());
        assertFalse(privateMessages.isChecked());

        privateMessages.performClick();
        screen.pause();
        String sent = api.await("PUT", "/user/settings");
        assertNotNull(api.sent.toString(), sent);
        assertTrue(sent, sent.contains("\"push_social_private_message\":1") && sent.contains("\"push_social_likes\":1"));
    }
}
