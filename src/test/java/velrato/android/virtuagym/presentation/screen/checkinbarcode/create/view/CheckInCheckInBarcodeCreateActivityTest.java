package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A member adds a check-in barcode; the barcode list that opened the screen is told to reload. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CheckInCheckInBarcodeCreateActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void aCreatedBarcodeIsStoredAndReportedAsOk() throws Exception {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openCheckInBarcode();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CheckInCheckInBarcodeCreateActivity screen =
                Robolectric.buildActivity(CheckInCheckInBarcodeCreateActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.barcode_id)).setText("GYM12345");
        ((EditText) screen.findViewById(R.id.barcode_name)).setText("Front desk");
        screen.findViewById(R.id.button).performClick();

        ApiStub.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
