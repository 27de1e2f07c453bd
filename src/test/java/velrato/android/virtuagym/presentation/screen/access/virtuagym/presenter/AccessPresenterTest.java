/*
 * AccessPresenter is assembled by hand: the lifecycle of a real FragmentActivity, the session
 * handler from the application component, a NetworkDetector bound to that activity, default
 * settings, and a view that records each call as a short label. One test removes the network and
 * checks that a login stops at the no-network message without storing anything. The other feeds
 * four access responses, one after another, and checks the exact sequence of view calls, in which
 * progress is always hidden before the message.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.api.response.ApiResponse;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.domain.api.access.AccessResponse;
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceListJsonModel;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.data.injection.Injector;

/**
 * The login screen's presenter: without a network a login is not attempted, and a rejected login
 * response is told to the user by its kind (device limit reached, unauthorized, another error, no
 * response at all), always hiding the progress first.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AccessPresenterTest {

    /**
     * Labels of the view calls in the order they happened. This is the only output the tests
     * compare.
     */
    private final List<String> shown = new ArrayList<>();
    private AccessPresenter presenter;
    private FragmentActivity activity;

    /**
     * Every field the tested paths touch is set here. The presenter is not injected, so a field
     * left unset would be null when reached.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        presenter = new AccessPresenter();
        presenter.lifecycle = activity.getLifecycle();
        presenter.sessionHandler = Injector.Companion.getApplicationComponent().sessionHandler();
        presenter.networkDetector = new NetworkDetector();
        presenter.networkDetector.context = activity;
        presenter.settings = new AccessPresenter.Settings();
        presenter.view = new RecordingView();
    }

    /**
     * An access response whose only filled part is an API response with the given status and
     * message. The method, URL and empty body are placeholders the presenter does not check here.
     */
    private static AccessResponse response(int status, String message) {
        return new AccessResponse(null, new ApiResponse(status, message, "", "POST", "https://example.test/login"), null);
    }

    @Test
    public void withoutANetworkNoLoginIsAttempted() {
        // With no default network and no active network info, the detector sees the device as
        // offline.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // The third argument is passed as null.
        presenter.attemptLogin("someone@example.test", "secret", null);

        assertEquals(List.of("noNetwork"), shown);
        // The presenter keeps an empty email, and no test account is stored, so nothing from the
        // attempt survives.
        assertEquals("", presenter.getEmail());
        assertFalse(VelratoAppBase.prefs.hasTestAccount());
    }

    @Test
    public void aRejectedLoginIsShownByItsKind() {
        // Each response yields "hide" and then one message: status 450 gives blocked, 401 gives
        // deviceLimit, and 500 gives an error with the response's own message. A null response
        // gives the connection error.
        presenter.handleAccessResponse$main(response(450, "limit"));
        presenter.handleAccessResponse$main(response(401, "unauthorized"));
        presenter.handleAccessResponse$main(response(500, "server down"));
        presenter.handleAccessResponse$main(null);

        assertEquals(List.of("hide", "blocked", "hide", "deviceLimit", "hide", "error:server down", "hide", "connection"), shown);
    }

    /**
     * Each display method appends its label. The queries answer with fixed values: the credentials
     * are never a test account, access is allowed, the message is empty, and the host is the
     * test's activity.
     */
    private class RecordingView implements AccessPresenter.View {
        @Override public boolean isTestAccountCredentials(String email, String password) { return false; }
        @Override public void showProgress() { shown.add("progress"); }
        @Override public void hideProgress() { shown.add("hide"); }
        @Override public boolean isAccessAllowed() { return true; }
        @Override public String getMessage() { return ""; }
        @Override public void showLimitReached() { shown.add("limit"); }
        @Override public void showAccountBlocked() { shown.add("blocked"); }
        @Override public void showDeviceSwapOption(InstallAvailableForSwapJsonModel device) { shown.add("swap"); }
        @Override public void showMessage(String message) { shown.add("message:" + message); }
        @Override public void showError(String message) { shown.add("error:" + message); }
        @Override public void showSignupError() { shown.add("signupError"); }
        @Override public void showDeviceLimitError() { shown.add("deviceLimit"); }
        @Override public void showLimitedDevices(String message, LimitedDeviceListJsonModel list) { shown.add("limited"); }
        @Override public void showNoNetworkError() { shown.add("noNetwork"); }
        @Override public void showPasswordExpired() { shown.add("expired"); }
        @Override public void showVerificationNeeded() { shown.add("verification"); }
        @Override public void showConnectionError() { shown.add("connection"); }
        @Override public void showSignupLoading() { shown.add("signupLoading"); }
        @Override public FragmentActivity getHostActivity() { return activity; }
    }
}
