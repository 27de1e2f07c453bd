/*
 * Checks that the medical info screen shows the selected client's stored rows and that saving
 * edits those rows in place. The rows are seeded through the helper, the screen is opened the way
 * the medical card opens it, and the table is read back as one sorted string. Reading it as one
 * string makes both duplicate and missing rows show up in a single comparison. The second test
 * drives the injury multi-select dialog to check that a pick dismissed with back is not saved by a
 * later OK.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.CoachClientsBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A coach edits the selected client's medical info (opened as the medical card opens it): the stored injuries,
 * texts and emergency contact are shown, and saving updates the stored rows instead of adding copies.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class EditMedicalInfoActivityTest {

    /**
     * Supplies the helper's IO setup, which logIn, client and medicalInfo rely on.
     */
    @Rule
    public final TestRule io = LoggedInCoach.ioInPlace();

    /**
     * Drains the main looper after setup so the stored info has filled the fields before the test
     * reads them.
     */
    private static EditMedicalInfoActivity open() {
        EditMedicalInfoActivity screen = Robolectric.buildActivity(EditMedicalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditMedicalInfoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(EditMedicalInfoActivity screen, int field) {
        return ((EditText) screen.findViewById(field)).getText().toString();
    }

    /**
     * Lists every non-deleted row in any club as type=value@club_id, sorted by type and then
     * value, so the string does not depend on insert order. For example, two injury rows would
     * show as two injury= entries.
     */
    private static String stored(SQLiteDatabase db) {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = db.rawQuery("select type, value, club_id from medical_info where deleted = 0"
                + " order by type, value", null)) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(0)).append('=').append(cursor.getString(1))
                        .append('@').append(cursor.getLong(2)).append(';');
            }
        }
        return rows.toString();
    }

    @Test
    public void theStoredInfoIsShownAndSavingUpdatesItInPlace() throws Exception {
        // Seeds one injury, its extra text and both emergency contact fields, so that each of them
        // can be checked on screen.
        SQLiteDatabase db = LoggedInCoach.logIn();
        long client = LoggedInCoach.client(db, 11, "Jan", "Smit");
        LoggedInCoach.select(client, 11);
        LoggedInCoach.medicalInfo(client, 11, MedicalInfoType.INJURY, "knee");
        LoggedInCoach.medicalInfo(client, 11, MedicalInfoType.INJURY_EXTRA_INFO, "left knee");
        LoggedInCoach.medicalInfo(client, 11, MedicalInfoType.EMERGENCY_CONTACT_NAME, "Mia");
        LoggedInCoach.medicalInfo(client, 11, MedicalInfoType.EMERGENCY_PHONE_NUMBER, "0612345678");

        EditMedicalInfoActivity screen = open();
        // The spinner's selected strings show the stored injury value "knee" under its display
        // label.
        assertEquals("[Injury knee]", ((MultiSelectSpinner) screen.findViewById(R.id.injuries_spinner))
                .getSelectedStrings().toString());
        assertEquals("left knee", text(screen, R.id.edit_injuries_description));
        assertEquals("Mia", text(screen, R.id.edit_emergency_contact));
        assertEquals("0612345678", text(screen, R.id.edit_emergency_phone));

        ((EditText) screen.findViewById(R.id.edit_injuries_description)).setText("right knee");
        ((EditText) screen.findViewById(R.id.edit_disease_description)).setText("mild asthma");
        // Saves, then drains the looper so the database writes finish before stored() reads them.
        Finger.tap(screen.findViewById(R.id.menu_save));
        shadowOf(Looper.getMainLooper()).idle();

        // One row of each kind; the new one is stamped with the coach's club (7), not the user id.
        assertEquals("disease_extra_info=mild asthma@7;emergency_contact_name=Mia@7;"
                + "emergency_phone_number=0612345678@7;injury=knee@7;injury_extra_info=right knee@7;", stored(db));
        // A freshly opened screen reads the edited text back from storage.
        assertEquals("right knee", text(open(), R.id.edit_injuries_description));
    }

    @Test
    public void anInjuryPickedAndLeftWithBackIsNotSavedByTheListsNextOk() throws Exception {
        SQLiteDatabase db = LoggedInCoach.logIn();
        long client = LoggedInCoach.client(db, 11, "Jan", "Smit");
        LoggedInCoach.select(client, 11);
        LoggedInCoach.medicalInfo(client, 11, MedicalInfoType.INJURY, "knee");
        EditMedicalInfoActivity screen = open();

        // Opens the injury list dialog and drains the looper so its rows are laid out before they
        // are read.
        Finger.tap(screen.findViewById(R.id.injuries_spinner));
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = list.getListView();
        // Ticks the first unticked row, meaning an injury other than the stored knee, and stops
        // after that one.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (!((Checkable) rows.getChildAt(i)).isChecked()) {
                CoachClientsBackendTest.tapListRow(rows.getChildAt(i));
                break;
            }
        }
        // Back dismisses the dialog, which should discard the tick just made.
        list.onBackPressed();
        // Reopens the list and confirms it with OK. This must commit only the selection from
        // before the discarded pick.
        Finger.tap(screen.findViewById(R.id.injuries_spinner));
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Finger.tap(screen.findViewById(R.id.menu_save));
        shadowOf(Looper.getMainLooper()).idle();

        // Only the original knee row remains, so the injury picked before back was never saved.
        assertEquals("injury=knee@7;", stored(db));
    }
}
