/*
 * Sends a request through an OkHttp client whose first interceptor is
 * VgOauthAccessTokenInterceptor and whose last records the request it receives and answers in
 * place of a server. One test first saves an AuthState holding a bearer token valid for an hour,
 * then checks the Authorization header. The other saves nothing and checks that no such header is
 * added. The sent field carries the recorded request from send to the assertions.
 */
package velrato.android.vg_oauth.domain.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor;

/**
 * Requests to OAuth-protected services carry the stored access token while the user is authorized;
 * a token still valid for more than a minute is used without refreshing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VgOauthAccessTokenInterceptorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the request as it reached the end of the chain, after the token interceptor ran.
     */
    private final AtomicReference<Request> sent = new AtomicReference<>();

    /** Sends a request through the interceptor; the last interceptor answers in place of the server. */
    private Response send() throws Exception {
        // Interceptors run in the order they are added, so the recorder sees the request as the
        // token interceptor passed it on.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new VgOauthAccessTokenInterceptor(context, true))
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    // The recorder returns a fixed 200 response with an empty body and never calls
                    // proceed, so no network is used.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("", null)).build();
                })
                .build();
        return client.newCall(new Request.Builder().url("https://api.example/v1/plans").build()).execute();
    }

    private void storeToken(String accessToken, long expiresAt) {
        AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(
                Uri.parse("https://auth.example/authorize"), Uri.parse("https://auth.example/token"));
        TokenRequest request = new TokenRequest.Builder(config, "client")
                .setGrantType("refresh_token").setRefreshToken("refresh").build();
        AuthState state = new AuthState(config);
        // The expiry passed in decides whether the interceptor may use the token as it is.
        state.update(new TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken(accessToken)
                .setAccessTokenExpirationTime(expiresAt).setRefreshToken("refresh").build(), null);
        // Persists the state for the test application's context, the same context the interceptor
        // is given.
        VgOauthStatePrefsInteractor.Companion.getInstance(context).saveAuthState(state);
    }

    @Test
    public void authorizedRequestCarriesTheStoredBearerToken() throws Exception {
        // One hour ahead, well past a one-minute margin, so the stored token is sent without a
        // refresh.
        storeToken("token-1", System.currentTimeMillis() + 3_600_000L);

        assertEquals(200, send().code());
        assertEquals("Bearer token-1", sent.get().header("Authorization"));
    }

    @Test
    public void withoutAuthorizationTheRequestGoesOutUnchanged() throws Exception {
        assertEquals(200, send().code());
        assertNull(sent.get().header("Authorization"));
    }
}
