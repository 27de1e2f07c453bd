/*
 * Checks plain HTTP fetching. UriRequest turns a java.net.URI into an OkHttp GET, and
 * HttpRequester.fetch answers a malformed URL with an empty string. HttpResponse sorts status
 * codes into success, auth failure and IO error, and the callback made by HttpRequester.Client
 * passes a failed body read to the subscriber's onError.
 */
package velrato.android.common.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import rx.SingleSubscriber;
import velrato.android.virtuagym.ProgramStartTest;

/** Plain HTTP fetches: the request built from a URL, a bad URL answered without a call, and how a response is judged. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HttpResponseTest {

    /**
     * Only the code and message vary; the body, method and URL are fixed.
     */
    private static HttpResponse response(int code, String message) {
        return new HttpResponse(code, message, "", "GET", "https://x.example/");
    }

    @Test
    public void uriRequestIsAGetOfSchemeHostAndPath() {
        // Port, query and fragment are dropped, and only the scheme, host and path are kept.
        Request request = new UriRequest(URI.create("https://player.vimeo.com:8443/video/12/config?h=1#top")).build();
        assertEquals("GET", request.method());
        assertEquals("https://player.vimeo.com/video/12/config", request.url().toString());
    }

    @Test
    public void malformedUrlGivesAnEmptyStringWithoutARequest() {
        HttpRequester requester = new HttpRequester();
        // The spaces make the URL unparseable; fetch still emits "" rather than an error, since
        // toBlocking().value() would throw on an error.
        assertEquals("", requester.fetch("https://bad host/with spaces").toBlocking().value());
    }

    @Test
    public void successAuthFailureAndIoErrorAreToldApartByStatusCode() {
        // Both 200 and 204 count as success, while the redirect 302 does not.
        assertTrue(response(200, "OK").isSuccess());
        assertTrue(response(204, "").isSuccess());
        assertFalse(response(302, "Found").isSuccess());
        assertFalse(response(404, "Not Found").isAuthFailure());
        // Besides 401 and 403, the codes 427, 428 and 450 also count as auth failures.
        for (int code : new int[]{401, 403, 427, 428, 450}) {
            assertTrue(String.valueOf(code), response(code, "").isAuthFailure());
        }
        // Both -1 and 0 are reported as CODE_IO_ERROR, while a real code such as 500 is kept.
        assertEquals(HttpResponse.CODE_IO_ERROR, response(-1, "").getStatusCode());
        assertEquals(HttpResponse.CODE_IO_ERROR, response(0, "").getStatusCode());
        assertEquals(500, response(500, "").getStatusCode());
        // An empty message is replaced by a fixed placeholder text.
        assertEquals("No statusMessage in result", response(500, "").getStatusMessage());
        assertEquals("Server Error", response(500, "Server Error").getStatusMessage());
    }

    @Test
    public void aBodyCutOffWhileReadEndsTheFetchWithTheError() throws Exception {
        Request request = new Request.Builder().url("https://x.example/").build();
        // A source that throws on its first read stands for a connection dropping while the body
        // streams in; the length -1 marks it as unknown.
        ResponseBody cutOff = ResponseBody.create(Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                throw new IOException("connection reset");
            }
        }), null, -1);
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(cutOff).build();
        Throwable[] failed = new Throwable[1];
        // Client is an inner class, so it needs an HttpRequester instance; createCallback adapts
        // the OkHttp callback to the given SingleSubscriber.
        okhttp3.Callback callback = new HttpRequester().new Client().createCallback(new SingleSubscriber<String>() {
            @Override
            public void onSuccess(String value) {
            }

            @Override
            public void onError(Throwable error) {
                failed[0] = error;
            }
        });
        // onResponse is called directly with the prepared response; the Call is only created and
        // never executed.
        callback.onResponse(new OkHttpClient().newCall(request), response);
        // The IOException from reading the body reaches onError with its message, instead of an
        // empty success.
        assertEquals("connection reset", failed[0].getMessage());
    }
}
