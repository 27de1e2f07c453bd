/*
 * Installs an API stub that answers PUT requests to qr_code and builds the QR scanner result
 * handler from the Dagger activity component. It then feeds the handler a scanner result with
 * result code 3. It waits until the stub has recorded the request and checks the request's method
 * and JSON body.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.data.injection.component.DaggerFitnessActivityComponent;

/** A scanned LF Connect code (result code 3) is sent to the backend as {"qr_text": code}. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class QrScannerResultHandlerTest {

    @Test
    public void aScannedLfConnectCodeIsSent() throws Exception {
        // Sets the profile's auth type before the handler is created, so the request goes out as
        // for a logged-in basic-auth user.
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        ApiStub api = ApiStub.install().on("PUT", "qr_code", "{\"result\":{}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QrScannerResultHandler handler =
                ((DaggerFitnessActivityComponent) Injector.Companion.getActivityComponent(activity)).createQrScannerResultHandler();

        // The returned stream is subscribed to so that its work runs. The test then polls the stub
        // for the request rather than waiting on the stream.
        handler.onActivityResult(5, 3, new Intent().putExtra("extra_qr_content", "LF-1234")).subscribe();
        ApiStub.until(() -> api.find("qr_code") != null);

        String sent = api.find("qr_code");
        // If no qr_code request was recorded, the failure message lists every request the stub
        // saw.
        assertNotNull(api.requests.toString(), sent);
        assertTrue(sent, sent.startsWith("PUT ") && sent.contains("\"qr_text\":\"LF-1234\""));
    }
}
