package velrato.android.features.habits.presentation.screen.history.view;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.presentation.widget.picker.IncrementPicker;
import velrato.android.features.habits.domain.model.habit.HabitType;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity;
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * Habits of a user signed up and logged in through the app on the backend stand-in: a habit turned on in the
 * settings with a changed goal is stored, shown again in the settings, and the overview shows its week.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HabitsOverviewActivityTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = CoachingAccessLoginTest.startBackendWithACoach(HabitsOverviewActivityTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    private static String storedCardio(Virtuagym app) {
        try (Cursor cursor = app.fitnessDatabase.getReadableDatabase().rawQuery(
                "SELECT enabled, daily_goal FROM habit WHERE type = ? ORDER BY _id DESC", new String[]{HabitType.CARDIO.getTechnicalValue()})) {
            return cursor.moveToFirst() ? cursor.getInt(0) + " " + cursor.getFloat(1) : "";
        }
    }

    /** The settings as NavigatorHabits.openHabitSettings opens them, once their three rows (steps, cardio, strength) are laid out. */
    private static RecyclerView openSettings(Virtuagym app) throws InterruptedException {
        HabitSettingsActivity settings = Robolectric.buildActivity(HabitSettingsActivity.class,
                new Intent(app, HabitSettingsActivity.class)).setup().get();
        RecyclerView list = settings.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 3);
        return list;
    }

    @Test
    public void aHabitTurnedOnWithAChangedGoalIsStoredShownAgainAndItsWeekShown() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);

        RecyclerView list = openSettings(app);
        ((CompoundButton) list.getChildAt(1).findViewById(R.id.habit_switch)).setChecked(true);
        waitFor(() -> storedCardio(app).startsWith("1 "));
        Finger.tap(list.getChildAt(1).findViewById(R.id.button));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(HabitSettingsDetailActivity.class.getName(), detail.getComponent().getClassName());
        HabitSettingsDetailActivity screen = Robolectric.buildActivity(HabitSettingsDetailActivity.class, detail).setup().get();
        assertEquals(7, ((LinearLayout) screen.findViewById(R.id.workout_days)).getChildCount());
        Finger.tap(screen.findViewById(R.id.dialy_goal_holder));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((IncrementPicker) picker.findViewById(R.id.number_picker)).setValue(45f);
        Finger.tap(picker.findViewById(R.id.button_ok));
        screen.finish();
        waitFor(() -> storedCardio(app).equals("1 45.0"));
        assertTrue(screen.isFinishing());

        RecyclerView reopened = openSettings(app);
        String goal = ((TextView) reopened.getChildAt(1).findViewById(R.id.habit_goal)).getText().toString();
        assertTrue(goal, goal.contains("45"));

        HabitsOverviewActivity overview = Robolectric.buildActivity(HabitsOverviewActivity.class,
                new Intent(app, HabitsOverviewActivity.class)).setup().get();
        HabitWeekWidgetView card = overview.findViewById(R.id.habit_widget_card_1);
        waitFor(() -> ((TextView) card.findViewById(R.id.title)).getText().length() > 0);
        LinearLayout days = card.findViewById(R.id.days);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(7, days.getChildCount());
        for (int day = 0; day < 7; day++) {
            assertEquals(2, ((TextView) days.getChildAt(day).findViewById(R.id.label)).getText().length());
        }
    }
}
