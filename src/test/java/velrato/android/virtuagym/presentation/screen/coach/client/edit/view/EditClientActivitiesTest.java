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
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A coach edits the selected client's basic info, address and bank details (opened as the client's info card
 * opens them): each screen shows the stored client, and saving stores the edit in coach_client, dirty for the sync.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class EditClientActivitiesTest {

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

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(Activity screen) {
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save)));
        idle();
        assertTrue(screen.isFinishing());
    }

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
    public void basicInfoIsShownAndTheEditedNameStored() {
        EditClientBasicInfoActivity screen = open(EditClientBasicInfoActivity.class);
        assertEquals("Jan", text(screen, R.id.first_name_field));

        type(screen, R.id.first_name_field, "Johan");
        save(screen);

        assertEquals("Johan", stored("firstname"));
        assertEquals("Johan", text(open(EditClientBasicInfoActivity.class), R.id.first_name_field));
    }

    @Test
    public void anAddressIsStoredWithTheChosenCountryCode() {
        EditClientAddressActivity screen = open(EditClientAddressActivity.class);
        type(screen, R.id.street_name, "Kade 1");
        type(screen, R.id.city, "Utrecht");
        save(screen);

        assertEquals("Kade 1", stored("street"));
        assertEquals("NL", stored("country_code"));
        EditClientAddressActivity again = open(EditClientAddressActivity.class);
        assertEquals("Utrecht", text(again, R.id.city));
        assertEquals("Netherlands", ((Spinner) again.findViewById(R.id.countries)).getSelectedItem());
    }

    @Test
    public void aCorrectedIbanLosesItsErrorAndTheBankDetailsAreStored() {
        EditClientBankActivity screen = open(EditClientBankActivity.class);
        EditText number = screen.findViewById(R.id.account_number);

        number.setText("NL91ABNA0417164301");
        number.getOnFocusChangeListener().onFocusChange(number, false);
        idle();
        assertTrue(number.getError() != null);

        number.setText("NL91ABNA0417164300");
        number.getOnFocusChangeListener().onFocusChange(number, false);
        idle();
        assertNull(number.getError());

        type(screen, R.id.account_holder, "J. Smit");
        save(screen);
        assertEquals("NL91ABNA0417164300", stored("account_number"));
        assertEquals("J. Smit", text(open(EditClientBankActivity.class), R.id.account_holder));
    }
}
