package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import velrato.android.virtuagym.Finger;
import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A member logged in on the backend stand-in opens the check-in barcodes, which have none yet and open the
 * create screen; the barcode made there is shown in the list.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CheckInCheckInBarcodeCreateActivityTest {

    /**
     * The member account written to user.json and used for the login.
     */
    private static final String EMAIL = "barcode.member@mail.example";
    private static final String PASSWORD = "secret123";

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // A content directory named after the class; mkdirs creates it before the files are
        // written.
        File content = new File("target/backend-content/" + CheckInCheckInBarcodeCreateActivityTest.class.getSimpleName());
        content.mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"club_ids\":[7],"
                + "\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aCreatedBarcodeIsShownInTheBarcodeList() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, PASSWORD);
        CheckInBarcodesActivity list = Robolectric.buildActivity(CheckInBarcodesActivity.class,
                new Intent(app, CheckInBarcodesActivity.class)).setup().visible().get();
        // The list starts the create screen only after it has loaded its barcodes and found none,
        // so the test waits for that started-for-result intent before taking it.
        waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult create = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CheckInCheckInBarcodeCreateActivity.class.getName(), create.intent.getComponent().getClassName());

        CheckInCheckInBarcodeCreateActivity screen =
                Robolectric.buildActivity(CheckInCheckInBarcodeCreateActivity.class, create.intent).setup().visible().get();
        ((EditText) screen.findViewById(R.id.barcode_id)).setText("GYM12345");
        ((EditText) screen.findViewById(R.id.barcode_name)).setText("Front desk");
        Finger.tap(screen.findViewById(R.id.button));
        // A successful save finishes the screen; waiting for it makes the result code final before
        // it is read.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The result goes back with the same intent the list started, so the list can match it to
        // its request.
        shadowOf(list).receiveResult(create.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The name view may not exist until the list shows a barcode, so it is checked for null
        // before its text is compared.
        waitFor(() -> {
            TextView name = list.findViewById(R.id.barcode_name);
            return name != null && "Front desk".contentEquals(name.getText());
        });
        // The id is checked only after the name has appeared, so the list has already been
        // reloaded.
        assertEquals("GYM12345", ((TextView) list.findViewById(R.id.barcode_id)).getText().toString());
    }
}
