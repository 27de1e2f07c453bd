/*
 * Checks the OkHttp requests built by ApiRequestGet and ApiRequestPost: the URL, the query
 * parameters and headers the builder adds, and how stored preferences change them. Each test
 * subclasses the request anonymously, supplying only a path (and for POST a JSON body), calls
 * build(), and inspects the resulting Request. The tests that depend on preferences write
 * VelratoAppBase.prefs before build(), so the values are read when the request is built.
 */
package velrato.android.common.data.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import velrato.android.virtuagym.ProgramStartTest;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okio.Buffer;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.prefs.VelratoPrefs;

/** Requests to the platform's API: URL with version, path and API key, the app's headers, and the login. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ApiRequestTest {

    /**
     * The path may carry its own query string; build() keeps those parameters alongside the ones
     * it adds.
     */
    private static Request get(String path) {
        return new ApiRequestGet() {
            @Override
            public String getPath() {
                return path;
            }
        }.build();
    }

    @Test
    public void getRequestGoesToTheVersionedApiWithKeyAndAppHeaders() {
        Request request = get("club/5/events?act_as_club=5");

        assertEquals("GET", request.method());
        HttpUrl url = request.url();
        // Clearing the query leaves the base URL, which shows the path is appended after the
        // versioned API root.
        assertEquals("https://api.fitplatform.example/api/v0/club/5/events", url.newBuilder().query(null).build().toString());
        // The API key travels as a query parameter, not as a header.
        assertEquals("YOUR_API_KEY", url.queryParameter("api_key"));
        assertEquals("5", url.queryParameter("act_as_club"));
        assertEquals("application/json", request.header("Content-Type"));
        assertEquals(VelratoAppBase.instance.getPackageName(), request.header("App-Id"));
        assertTrue(request.header("App-OSVersion").startsWith("Android:"));
        assertTrue(!request.header("App-InstallId").isEmpty());
        // When no auth type is stored, no Authorization header is sent.
        assertNull(request.header("Authorization"));
    }

    @Test
    public void basicAuthSendsTheStoredEmailAndPassword() {
        VelratoPrefs prefs = VelratoAppBase.prefs;
        prefs.putString2("profile.authtype", VelratoPrefs.authTypeBasicAuth);
        prefs.setEmail("ann@example.org");
        prefs.setPassword("secret");

        // The expected value is standard HTTP Basic: the Base64 of "email:password" without line
        // breaks.
        String expected = "Basic " + Base64.encodeToString("ann@example.org:secret".getBytes(), Base64.NO_WRAP);
        assertEquals(expected, get("user").header("Authorization"));
    }

    @Test
    public void testAccountClubReplacesActAsClubAndActingAsAUserIsSent() {
        VelratoPrefs prefs = VelratoAppBase.prefs;
        prefs.putLong2("test_account_club_id", 77L);
        prefs.putBoolean2("dev.act_as_user", true);
        prefs.putInt2("dev.act_as_user_id", 9);

        // The path's own act_as_club=5 is dropped in favour of apple_test_club_id=77, act_as_user
        // carries the stored id 9, and the unrelated from=1 passes through.
        HttpUrl url = get("club/5/events?act_as_club=5&from=1").url();
        assertNull(url.queryParameter("act_as_club"));
        assertEquals("77", url.queryParameter("apple_test_club_id"));
        assertEquals("9", url.queryParameter("act_as_user"));
        assertEquals("1", url.queryParameter("from"));
    }

    @Test
    public void postRequestCarriesItsJsonBody() throws Exception {
        Request request = new ApiRequestPost() {
            @Override
            public String getPath() {
                return "note";
            }

            @Override
            public JSONObject getJsonBody() {
                try {
                    return new JSONObject().put("text", "hi");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }.build();

        // Writing the body into an okio Buffer reads back the exact bytes that would be sent.
        Buffer body = new Buffer();
        request.body().writeTo(body);
        assertEquals("POST", request.method());
        assertEquals("{\"text\":\"hi\"}", body.readUtf8());
        // The body carries its charset in the content type, not only the media type.
        assertEquals("application/json; charset=utf-8", request.body().contentType().toString());
    }
}
