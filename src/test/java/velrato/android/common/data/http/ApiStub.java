package velrato.android.common.data.http;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.reflect.KClass;
import okio.Buffer;
import velrato.android.common.injection.AppComponentFactory;
import velrato.android.common.injection.CommonInjector;
import velrato.android.common.injection.component.DaggerApplicationComponent;
import velrato.android.virtuagym.data.injection.component.DaggerFitnessApplicationComponent;

/**
 * Stands in for the backend in tests: the application's OkHttp client (HttpModule's, which every
 * ApiClient takes when it is built) answers each request with the body of the first rule whose
 * method and path part it matches, else 404. Every request is kept, with its body.
 */
public final class ApiStub implements Interceptor {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String[]> rules = new ArrayList<>();

    /**
     * Install before the screen under test is built: each application graph built from then on uses it.
     * The device is online.
     */
    public static ApiStub install() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        ApiStub stub = new ApiStub();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(stub).build();
        AppComponentFactory app = CommonInjector.Companion.getFactory();
        CommonInjector.Companion.setFactory(new AppComponentFactory() {
            @Override
            public Object createForApplication(KClass<?> componentClass) {
                Object component = app.createForApplication(componentClass);
                ((DaggerApplicationComponent) ((DaggerFitnessApplicationComponent) component).applicationComponent)
                        .httpModule.setHttpClient(client);
                return component;
            }

            @Override
            public Object createForActivity(KClass<?> componentClass, FragmentActivity activity) {
                return app.createForActivity(componentClass, activity);
            }

            @Override
            public Object createForFragment(KClass<?> componentClass, Fragment fragment) {
                return app.createForFragment(componentClass, fragment);
            }

            @Override
            public Object createForView(KClass<?> componentClass, View view) {
                return app.createForView(componentClass, view);
            }
        });
        return stub;
    }

    public ApiStub on(String method, String pathPart, String json) {
        rules.add(new String[] {method, pathPart, json});
        return this;
    }

    /** "METHOD url body" of the first request whose line contains the part, or null. */
    public String find(String part) {
        for (String request : requests) {
            if (request.contains(part)) return request;
        }
        return null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        requests.add(request.method() + " " + request.url() + " " + body);
        for (String[] rule : rules) {
            if (rule[0].equals(request.method()) && request.url().encodedPath().contains(rule[1])) {
                return answer(request, 200, rule[2]);
            }
        }
        return answer(request, 404, "{}");
    }

    private static Response answer(Request request, int code, String json) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code)
                .message(code == 200 ? "OK" : "Not Found")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    /** Runs the main looper until the condition holds: answers come on OkHttp's and the IO threads. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
