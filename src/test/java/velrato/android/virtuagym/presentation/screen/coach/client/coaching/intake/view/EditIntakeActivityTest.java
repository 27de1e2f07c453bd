/*
 * Checks how the intake screen reads and writes the selected client's medical_info rows. Each test
 * logs a coach in, creates and selects a client, and sets a different goal in the coach's own
 * preferences so that value cannot be mistaken for the client's. The screen is then built and the
 * main looper drained before the spinner is read. After a save, the test queries the rows directly
 * and reopens a fresh screen, proving the change went to storage and not only to the view.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType;
import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A coach sets the selected client's main goal on the intake screen (opened as the intake card opens it). */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class EditIntakeActivityTest {

    /**
     * Supplies the helper's IO setup, which every logIn and database call in these tests relies
     * on.
     */
    @Rule
    public final TestRule io = LoggedInCoach.ioInPlace();

    private SQLiteDatabase db;
    private long client;

    /**
     * Runs before each test. The same value 11 is passed to client and select here and to
     * medicalInfo in the tests, so the rows created all refer to one client.
     */
    @Before
    public void setUp() {
        db = LoggedInCoach.logIn();
        client = LoggedInCoach.client(db, 11, "Jan", "Smit");
        LoggedInCoach.select(client, 11);
        // The coach's own onboarding goal (get fit), which is not the client's.
        VelratoAppBase.prefs.getPreferences().edit().putLong("intake_selected_goal", 6L).commit();
    }

    /**
     * Builds a new activity on each call and drains the main looper, so any asynchronous load has
     * reached the spinner before it is inspected.
     */
    private static Spinner openGoals() {
        EditIntakeActivity screen = Robolectric.buildActivity(EditIntakeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditIntakeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.main_goal_spinner);
    }

    /**
     * Joins every non-deleted main_goal value for this client, each followed by ';'. For example
     * "4;" means exactly one row holding 4, while a kept old row would read "2;4;".
     */
    private String storedGoals() {
        StringBuilder goals = new StringBuilder();
        try (Cursor cursor = db.rawQuery("select value from medical_info where type = 'main_goal' and deleted = 0"
                + " and local_member_id = ?", new String[] {String.valueOf(client)})) {
            while (cursor.moveToNext()) {
                goals.append(cursor.getString(0)).append(';');
            }
        }
        return goals.toString();
    }

    @Test
    public void theClientsGoalIsShownAndAnotherOneStored() throws Exception {
        LoggedInCoach.medicalInfo(client, 11, MedicalInfoType.MAIN_GOAL, "2");
        Spinner goals = openGoals();
        assertEquals(8, goals.getCount());   // "no goal" and the seven default goals
        assertEquals(2, goals.getSelectedItemPosition());   // build muscle, the client's goal

        // Picks position 4, then saves and drains the looper so the write finishes before the
        // table is queried.
        goals.setSelection(4);
        EditIntakeActivity screen = (EditIntakeActivity) goals.getContext();
        Finger.tap(screen.findViewById(R.id.menu_save));
        shadowOf(Looper.getMainLooper()).idle();

        // Only one row remains, so the client's earlier goal of "2" was replaced rather than left
        // beside the new one.
        assertEquals("4;", storedGoals());
        assertEquals(4, openGoals().getSelectedItemPosition());
    }

    @Test
    public void uncheckingTheMandatoryIntakeStoresItAsNoLongerMandatory() throws Exception {
        // The flag is committed before the screen is built, so the screen sees it when it opens.
        VelratoAppBase.prefs.getPreferences().edit().putBoolean("feature.enable_questionnaires", true).commit();
        LoggedInCoach.medicalInfo(client, 11, MedicalInfoType.MANDATORY_INTAKE, "1");
        EditIntakeActivity screen = (EditIntakeActivity) openGoals().getContext();
        // The stored value "1" makes the checkbox start checked, so this tap unchecks it.
        Finger.tap(screen.findViewById(R.id.mandatory_intake_checkbox));
        Finger.tap(screen.findViewById(R.id.menu_save));
        shadowOf(Looper.getMainLooper()).idle();

        try (Cursor cursor = db.rawQuery("select value from medical_info where type = 'mandatory_intake' and deleted = 0"
                + " and local_member_id = ?", new String[] {String.valueOf(client)})) {
            assertTrue(cursor.moveToFirst());
            // Unchecking is stored as "0" in the existing row, not as a deleted row.
            assertEquals("0", cursor.getString(0));
        }
    }

    @Test
    public void aClientWithoutAGoalGetsTheGoalsWithNoneSelected() {
        // No main_goal row exists for this client, so position 0 ("no goal") is expected even
        // though the coach's own preference holds goal 6.
        Spinner goals = openGoals();

        assertEquals(8, goals.getCount());
        assertEquals(0, goals.getSelectedItemPosition());
    }
}
