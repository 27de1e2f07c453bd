/*
 * Starts a local backend on port 443 once for the class and signs a user up through the coaching
 * access screen. It then makes the habits call twice through the activity component's API client.
 * The first call, with no stored token, must succeed and leave an access token in the preferences.
 * The second, with a wrong password and a refused token stored, must come back as a 401.
 */
package velrato.android.networking.factory.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import velrato.android.Coroutines;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.data.injection.component.DaggerFitnessActivityComponent;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;

/**
 * The microservices' v2 token, against the backend stand-in: with no token stored, the first call gets one
 * (refresh refused, then the email log-in), and refused credentials end the call with its 401 instead of
 * refreshing and logging in again and again.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AccessTokenInterceptorTest {

    /**
     * Shared by the class's only test; started before and closed after it, so the port is freed.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(443, null);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void noStoredTokenLogsInOnceAndRefusedCredentialsEndWithTheirUnauthorizedAnswer() throws Exception {
        CoachingAccessActivity access = CoachingAccessLoginTest.openAccessScreen((Virtuagym) RuntimeEnvironment.getApplication());
        // Blocks until the sign-up completes, so the credentials exist before the first call.
        access.presenter.emailAccessRequester.signUp("habit.user@mail.example", "secret123", false).toBlocking().value();
        DaggerFitnessActivityComponent component = (DaggerFitnessActivityComponent) Injector.Companion.getActivityComponent(access);

        Response<?> habits = habits(component.retrofitApiClient());
        assertEquals(200, habits.code());
        // The successful call must have stored the token it obtained.
        assertNotEquals(null, VelratoAppBase.prefs.getStringOrNull("profile.authentication_access_token"));

        // Both the stored token and the password are now refused, so neither a refresh nor a
        // log-in can recover the call.
        VelratoAppBase.prefs.setPassword("wrong-password");
        VelratoAppBase.prefs.putString("profile.authentication_access_token", "refused-token");
        assertEquals(401, habits(component.retrofitApiClient()).code());
    }

    private static Response<?> habits(RetrofitApiClient client) throws InterruptedException {
        // Coroutines.await blocks the test thread until the suspending habits call delivers its
        // Response.
        return Coroutines.await((scope, continuation) -> client.getHabitsApi().getHabitsAsync(1L, 1, 0L, 1, 200, continuation));
    }
}
