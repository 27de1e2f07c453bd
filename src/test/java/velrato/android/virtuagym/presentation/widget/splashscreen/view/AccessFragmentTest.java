/*
 * Reaches the access screen as the program does at start: the launcher activity from the package's
 * launch intent is set up, and the intent it starts builds CoachingAccessActivity. The test then
 * clicks each link span of the agreement text and the forgot-password button. After each click it
 * reads the page URL of the activity that was started.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The access screen's links, as a logged-out user reaches it from the program's start. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AccessFragmentTest {

    /**
     * Relies on the launcher activity starting the access screen for a logged-out user.
     */
    public static Activity accessScreen() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        return Robolectric.buildActivity(CoachingAccessActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Each call consumes the next started intent, so it reports what the latest click started; it
     * gives null when nothing was started or the intent has no extra_url.
     */
    public static String openedPage() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("extra_url");
    }

    @Test
    public void privacyTermsAndForgotPasswordOpenTheirPages() throws Exception {
        Activity access = accessScreen();
        TextView agreement = access.findViewById(R.id.agreement_of_use);
        Spanned text = (Spanned) agreement.getText();
        List<String> opened = new ArrayList<>();
        // Spans are visited in the order getSpans returns them, and each entry pairs the span's
        // own text with the page it opened.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(agreement);
            opened.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + " " + openedPage());
        }
        // the log-in button shows the form with its forgot-password link
        Finger.tap(access.findViewById(R.id.login_button));
        Finger.tap(access.findViewById(R.id.forgot_password_button));
        opened.add("forgot password " + openedPage());

        // Two spans share the text "Privacy statement"; the first of them started no page carrying
        // a URL.
        assertEquals(Arrays.asList(
                "Privacy statement null",
                "Privacy statement https://fitplatform.example/privacy",
                "Terms and conditions title https://fitplatform.example/terms",
                "forgot password https://fitplatform.example/user/password/forgot?in_app=1&preferred_club_id=0"), opened);
    }
}
