/*
 * Checks the client bank details screen: its on-device IBAN check, and that saving writes the
 * client's coach_client row and marks it dirty. Each test logs a coach in and selects a client,
 * then opens the screen through a generic builder that drains the main looper. The test simulates
 * leaving the number field to run the check, saves through the menu, and reads the stored column
 * back directly. Reopening the screen then confirms the saved values load again.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A coach edits the selected client's bank details (opened as the client's info card opens them): the on-device
 * IBAN check marks a wrong IBAN and clears the mark once it is corrected, and saving stores the edit in
 * coach_client, dirty for the sync (CoachClientsBackendTest sends the edits to the backend stand-in).
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class EditClientActivitiesTest {

    /**
     * Supplies the helper's IO setup, which logIn and client rely on.
     */
    @Rule
    public final TestRule io = LoggedInCoach.ioInPlace();

    private SQLiteDatabase db;
    private long client;

    @Before
    public void setUp() {
        db = LoggedInCoach.logIn();
        client = LoggedInCoach.client(db, 11, "Jan", "Smit");
        LoggedInCoach.select(client, 11);
    }

    /**
     * Builds any activity of the given class with an empty intent, as the info card opens it, then
     * drains the looper so its data has loaded.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen must finish after a save; if it stays open, the save was refused.
     */
    private static void save(Activity screen) {
        Finger.tap(screen.findViewById(R.id.menu_save));
        idle();
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns the given column for this client and asserts that the row's dirty flag is 1. The
     * column name is joined into the SQL, so only a real column name works. With no row, the read
     * after moveToFirst throws.
     */
    private String stored(String column) {
        try (Cursor cursor = db.rawQuery("select " + column + ", dirty from coach_client where _id = ?",
                new String[] {String.valueOf(client)})) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(1));
            return cursor.getString(0);
        }
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static String text(Activity screen, int field) {
        return ((EditText) screen.findViewById(field)).getText().toString();
    }

    @Test
    public void aCorrectedIbanLosesItsErrorAndTheBankDetailsAreStored() {
        EditClientBankActivity screen = open(EditClientBankActivity.class);
        EditText number = screen.findViewById(R.id.account_number);

        // This number differs from the later one only in its last digit, and the on-device check
        // marks it as wrong.
        number.setText("NL91ABNA0417164301");
        // Calls the focus listener with false to act as the user leaving the field, which is where
        // the check runs, then drains the looper for its result.
        number.getOnFocusChangeListener().onFocusChange(number, false);
        idle();
        assertTrue(number.getError() != null);

        number.setText("NL91ABNA0417164300");
        number.getOnFocusChangeListener().onFocusChange(number, false);
        idle();
        // Correcting the number must clear the earlier error, not just stop setting new ones.
        assertNull(number.getError());

        type(screen, R.id.account_holder, "J. Smit");
        save(screen);
        // stored() also asserts that the row is dirty, so the edit is waiting for the sync.
        assertEquals("NL91ABNA0417164300", stored("account_number"));
        assertEquals("J. Smit", text(open(EditClientBankActivity.class), R.id.account_holder));
    }
}
