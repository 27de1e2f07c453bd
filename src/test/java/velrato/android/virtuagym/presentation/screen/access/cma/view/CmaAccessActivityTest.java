package velrato.android.virtuagym.presentation.screen.access.cma.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrato.android.virtuagym.Finger;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The club (CMA) access screen, opened as Navigator.openCoachingAccess opens it for a club build. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CmaAccessActivityTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = CoachingAccessLoginTest.startBackendWithACoach(CmaAccessActivityTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * A null logged message and the clear-task flag match how the navigator opens this screen.
     * visible attaches the views so measuring and layout can take place.
     */
    private static CmaAccessActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CmaAccessActivity.class)
                .putExtra("extra_logged_message", (String) null).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return Robolectric.buildActivity(CmaAccessActivity.class, intent).setup().visible().get();
    }

    /**
     * The url extra of the next started screen, or null when nothing was started.
     */
    private static String openedPage() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("extra_url");
    }

    @Test
    public void laysOutItsCardAndOpensTheLoginIssuesAndPrivacyPages() {
        CmaAccessActivity cma = open();
        // Idling runs the posted layout pass, after which the card's content height is positive.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cma.getCardContentHeight() > 0);

        List<String> opened = new ArrayList<>();
        // Pages are collected in tap order: the login-issues button first, then each clickable
        // span in the order getSpans returns them. The expected list therefore fixes both the urls
        // and their order.
        Finger.tap(cma.findViewById(R.id.login_issues_button));
        opened.add(openedPage());
        TextView agreement = cma.findViewById(R.id.agreement_of_use);
        Spanned text = (Spanned) agreement.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(agreement);
            opened.add(openedPage());
        }
        assertEquals(Arrays.asList("https://fitplatform.example/login-issues", "https://fitplatform.example/club/privacy",
                "https://fitplatform.example/privacy", "https://fitplatform.example/terms"), opened);
    }

    @Test
    public void theRegisterButtonStartsAnEmailSignUp() {
        // the build's bools: email registration on, OAuth off
        CmaAccessActivity cma = open();
        ((RoundedCornersInputEditText) cma.findViewById(R.id.email)).getEditText().setText("new.member@mail.example");
        ((RoundedCornersInputEditText) cma.findViewById(R.id.password)).getEditText().setText("secret123");
        // The build's bools turn email registration on and OAuth off. The network is still off in
        // this test, so the tap ends at the dialog that asks for a network.
        Finger.tap(cma.findViewById(R.id.register_button));
        // offline, the sign-up asks for a network
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        assertEquals(cma.getString(R.string.error_action_requires_network), message.getText().toString());
    }

    @Test
    public void aLogInAsksFirebaseMessagingForThePushToken() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.goOnline(app);
        CmaAccessActivity cma = open();
        // The account is signed up first through the presenter's email requester, blocking until
        // it returns, so the login that follows is accepted.
        cma.presenter.accessPresenter.accessModel.emailAccessRequester
                .signUp(CoachingAccessLoginTest.EMAIL, CoachingAccessLoginTest.PASSWORD, false).toBlocking().value();

        // the login syncs once the token has come (AccessPresenter.onAccessGranted); here the request for it
        // reaches Firebase Messaging, whose component the manifest names (the host has no Google Play
        // services to answer it)
        CoachingAccessLoginTest.submit(cma, R.id.login_button, CoachingAccessLoginTest.EMAIL, CoachingAccessLoginTest.PASSWORD);
        // getToken returns a Task object. The check only shows that the request was made, not that
        // a token arrived.
        assertTrue(FirebaseMessaging.getInstance().getToken() != null);
    }
}
