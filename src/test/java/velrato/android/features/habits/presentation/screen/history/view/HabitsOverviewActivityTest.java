package velrato.android.features.habits.presentation.screen.history.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.Coroutines.await;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.EnumSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.injection.CommonInjector;
import velrato.android.common.presentation.widget.picker.IncrementPicker;
import velrato.android.features.habits.domain.HabitFactory;
import velrato.android.features.habits.domain.db.habit.operation.InsertHabits;
import velrato.android.features.habits.domain.model.habit.Habit;
import velrato.android.features.habits.domain.model.habit.HabitType;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity;
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.sportgooi.R;

/** Habits of a logged-in user, stored as the sync stores them: the week overview, and changing a goal. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HabitsOverviewActivityTest {

    private Virtuagym app;

    @Before
    public void loggedInWithACardioHabit() throws Exception {
        app = (Virtuagym) RuntimeEnvironment.getApplication();
        VelratoAppBase.prefs.putLong("profile.primary_club", 1L);
        VelratoAppBase.prefs.putInt("profile.userid", 7);
        UserDetails userDetails = new UserDetails();
        userDetails.resourceRetriever = CommonInjector.Companion.getApplicationComponent().resourceRetriever();
        HabitFactory factory = new HabitFactory();
        factory.userDetails = userDetails;
        Habit cardio = factory.buildHabit(HabitType.CARDIO, 30f, EnumSet.of(Habit.Day.MONDAY, Habit.Day.THURSDAY),
                velrato.android.common.data.unit.Timestamp.Factory.fromMillis(0),
                velrato.android.common.data.unit.Timestamp.Factory.fromMillis(0));
        cardio.setEnabled(true);
        await((s, c) -> new InsertHabits(List.of(cardio)).execute(c));
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private float storedCardioGoal() {
        try (Cursor cursor = app.fitnessDatabase.getReadableDatabase().rawQuery(
                "SELECT daily_goal FROM habit WHERE type = ? ORDER BY _id DESC", new String[]{HabitType.CARDIO.getTechnicalValue()})) {
            return cursor.moveToFirst() ? cursor.getFloat(0) : -1f;
        }
    }

    @Test
    public void theOverviewShowsTheWeekOfEachHabit() throws InterruptedException {
        HabitsOverviewActivity screen = Robolectric.buildActivity(HabitsOverviewActivity.class,
                new Intent(app, HabitsOverviewActivity.class)).setup().get();
        HabitWeekWidgetView card = screen.findViewById(R.id.habit_widget_card_1);
        until(() -> ((TextView) card.findViewById(R.id.title)).getText().length() > 0);

        LinearLayout days = card.findViewById(R.id.days);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(7, days.getChildCount());
        for (int day = 0; day < 7; day++) {
            assertEquals(2, ((TextView) days.getChildAt(day).findViewById(R.id.label)).getText().length());
        }
    }

    @Test
    public void aGoalChangedInTheSettingsIsStored() throws InterruptedException {
        HabitSettingsActivity settings = Robolectric.buildActivity(HabitSettingsActivity.class,
                new Intent(app, HabitSettingsActivity.class)).setup().get();
        RecyclerView list = settings.findViewById(R.id.list);
        until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() == 3;
        });
        // rows in type order: steps, cardio, strength
        list.getChildAt(1).findViewById(R.id.button).performClick();
        Intent detail = shadowOf(settings).getNextStartedActivity();
        assertEquals(HabitSettingsDetailActivity.class.getName(), detail.getComponent().getClassName());

        HabitSettingsDetailActivity screen = Robolectric.buildActivity(HabitSettingsDetailActivity.class, detail).setup().get();
        assertEquals(7, ((LinearLayout) screen.findViewById(R.id.workout_days)).getChildCount());
        screen.findViewById(R.id.dialy_goal_holder).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((IncrementPicker) picker.findViewById(R.id.number_picker)).setValue(45f);
        picker.findViewById(R.id.button_ok).performClick();
        screen.finish();
        until(() -> storedCardioGoal() == 45f);

        assertEquals(45f, storedCardioGoal(), 0f);
        assertTrue(screen.isFinishing());
    }
}
