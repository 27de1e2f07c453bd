/*
 * Opens the pro sign-up activity for a logged-in coach and checks two steps in order. First, the
 * in-app web view's first load is the platform's sign-up page. Then its web view client takes over
 * a payment redirect that reports success and marks the user as pro in the shared preferences.
 */
package velrato.android.virtuagym.presentation.screen.pro.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The platform's pro sign-up page, opened as Navigator.openProFeatures opens it for a logged-in user. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class BecomeProPlatformActivityTest {

    @Test
    public void theSignUpPageLoadsAndAPaidRedirectMakesTheUserPro() {
        // The activity is started as it is for a logged-in user, so the login has to come before
        // the activity is built.
        LoggedInCoach.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BecomeProPlatformActivity.class);
        BecomeProPlatformActivity pro = Robolectric.buildActivity(BecomeProPlatformActivity.class, intent).setup().get();
        WebView page = pro.findViewById(R.id.in_app_web_view);
        assertEquals("https://fitplatform.example/pro/signup", shadowOf(page).getLastLoadedUrl());

        // True means the client handles this URL itself rather than letting the page navigate to
        // it. The pro flag is checked right after with no wait, so it must already be written when
        // this call returns.
        assertTrue(shadowOf(page).getWebViewClient()
                .shouldOverrideUrlLoading(page, "https://fitplatform.example/pro/payment_redirect?success=1"));
        assertTrue(VelratoAppBase.prefs.getBoolean("member.pro", false));
    }
}
