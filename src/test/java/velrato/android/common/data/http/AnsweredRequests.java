package velrato.android.common.data.http;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import rx.Single;
import rx.SingleSubscriber;
import rx.plugins.RxJavaHooks;

/**
 * Stands in for the network in a test: each request an HttpClient sends is recorded as
 * "METHOD url body" and answered with 200 and the body given for the first path part it
 * contains ("{}" else), through the client's own callback.
 */
public final class AnsweredRequests {
    public final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    private final String[] bodies;

    /** @param pathPartsAndBodies pairs: a part of the URL, then the body to answer with */
    public AnsweredRequests(String... pathPartsAndBodies) {
        bodies = pathPartsAndBodies;
        RxJavaHooks.setOnSingleCreate(f -> f instanceof HttpClient.AsyncRequestFunction
                ? answer((HttpClient<?>.AsyncRequestFunction) f) : f);
    }

    public static void remove() {
        RxJavaHooks.reset();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Single.OnSubscribe answer(HttpClient<?>.AsyncRequestFunction function) {
        return subscriber -> {
            try {
                Request request = function.getRequest().build();
                Buffer body = new Buffer();
                if (request.body() != null) request.body().writeTo(body);
                sent.add(request.method() + " " + request.url() + " " + body.readUtf8());
                String answer = "{}";
                for (int i = 0; i < bodies.length; i += 2) {
                    if (request.url().toString().contains(bodies[i])) { answer = bodies[i + 1]; break; }
                }
                Field outer = function.getClass().getDeclaredField("this$0");
                outer.setAccessible(true);
                HttpClient client = (HttpClient) outer.get(function);
                Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK")
                        .body(ResponseBody.create(answer, MediaType.get("application/json"))).build();
                ((Callback) client.createCallback((SingleSubscriber) subscriber))
                        .onResponse(client.getOkHttpClient().newCall(request), response);
            } catch (Exception e) {
                ((SingleSubscriber) subscriber).onError(e);
            }
        };
    }

    /** The first request sent with this method and URL part, waited for up to 5 s; null if none. */
    public String await(String method, String urlPart) {
        String[] found = new String[1];
        until(() -> {
            synchronized (sent) {
                for (String s : sent) {
                    if (found[0] == null && s.startsWith(method + " ") && s.split(" ")[1].contains(urlPart)) found[0] = s;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds, up to 5 s. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
