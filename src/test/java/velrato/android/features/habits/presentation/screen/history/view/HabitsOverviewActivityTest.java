/*
 * Runs the habit screens end to end under Robolectric against a backend that startBackend serves
 * from JSON files on port 443 for the whole class. Each test signs up or logs in through
 * CoachingAccessLoginTest's helpers and drives real activities with taps. It then checks the habit
 * table of the app's database through stored, and the views through waitFor, which polls because
 * loading and saving finish asynchronously. The second test relies on the client activity written
 * at today's noon, so its goal is reached on whatever day the test runs.
 */
package velrato.android.features.habits.presentation.screen.history.view;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.widget.picker.IncrementPicker;
import velrato.android.features.habits.domain.model.habit.HabitType;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity;
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.CoachClientsBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.ClientDayBackendTest;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * Habits of a user signed up and logged in through the app on the backend stand-in: a habit turned on in the
 * settings with a changed goal is stored, shown again in the settings, and the overview shows its week; the home's
 * My plan tab shows them, a goal reached today and their week, from which the settings open.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HabitsOverviewActivityTest {

    /**
     * The second coach's login, used only by the My plan test.
     */
    private static final String SPORTY = "sporty.coach@mail.example";

    /**
     * Shared by both tests: started once in startBackend and closed in stopBackend.
     */
    private static BackendStandIn backend;

    /** The coaches' club has habits; the second coach (user 88) has a client, Tom, who did eight sets of push-ups today. */
    @BeforeClass
    public static void startBackend() throws Exception {
        File content = CoachingAccessLoginTest.contentWithACoach(HabitsOverviewActivityTest.class);
        // Tail of each user's JSON object, closing it: both users are coaches and members of club
        // 7.
        String coach = "\"club_ids\":[7],\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}";
        write(new File(content, "user.json"), "[{\"email\":\"" + CoachingAccessLoginTest.EMAIL + "\"," + coach
                + ",{\"email\":\"" + SPORTY + "\",\"id\":88,\"firstname\":\"Sam\"," + coach + "]");
        // Club 7's features switch on habits.
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0,"
                + "\"features\":{\"enable_habits\":true}}]");
        // Creates the nested folders for coach 88's client list before clients.json is written
        // into them.
        new File(content, "club/7/coach/88").mkdirs();
        // Coach 88's one client, user 42, whose activity follows.
        write(new File(content, "club/7/coach/88/clients.json"), "[{\"member_id\":31,\"user_id\":42,\"club_id\":7,"
                + "\"firstname\":\"Tom\",\"lastname\":\"Tak\",\"email\":\"tom@mail.example\",\"gender\":\"m\"}]");
        // Today's noon in seconds, the unit the activity's timestamps are written in, so the
        // activity falls on the day the test runs.
        long noon = Timestamp.Factory.now().noon().getTimeInMillis() / 1000;
        // A done activity for user 42 with eight reps entries of 10, the eight sets the later
        // assertions expect.
        write(new File(content, "activity.json"), "[{\"act_inst_id\":901,\"order\":1,\"done\":1,\"deleted\":0,\"timestamp_edit\":" + noon
                + ",\"act_id\":5,\"kcal\":40,\"user_id\":42,\"timestamp\":" + noon + ",\"reps\":[10,10,10,10,10,10,10,10]}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Returns the enabled flag and daily goal of the newest row of that type, ordered by _id
     * descending, for example "1 45.0", or an empty string when there is none; the try block
     * closes the cursor.
     */
    private static String stored(Virtuagym app, HabitType type) {
        try (Cursor cursor = app.fitnessDatabase.getReadableDatabase().rawQuery(
                "SELECT enabled, daily_goal FROM habit WHERE type = ? ORDER BY _id DESC", new String[]{type.getTechnicalValue()})) {
            return cursor.moveToFirst() ? cursor.getInt(0) + " " + cursor.getFloat(1) : "";
        }
    }

    /** The settings as NavigatorHabits.openHabitSettings opens them, once their three rows (steps, cardio, strength) are laid out. */
    private static RecyclerView openSettings(Virtuagym app) throws InterruptedException {
        // setup() creates, starts and resumes the activity; the list is returned only once its
        // three rows exist.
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

        // Row 1 is cardio; switching it on writes a row with enabled 1, which the next wait
        // observes.
        RecyclerView list = openSettings(app);
        ((CompoundButton) list.getChildAt(1).findViewById(R.id.habit_switch)).setChecked(true);
        waitFor(() -> stored(app, HabitType.CARDIO).startsWith("1 "));
        // Robolectric records the started intent instead of showing the screen, so the detail
        // activity is built from that intent.
        Finger.tap(list.getChildAt(1).findViewById(R.id.button));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(HabitSettingsDetailActivity.class.getName(), detail.getComponent().getClassName());
        HabitSettingsDetailActivity screen = Robolectric.buildActivity(HabitSettingsDetailActivity.class, detail).setup().get();
        // One view per weekday in the workout days row.
        assertEquals(7, ((LinearLayout) screen.findViewById(R.id.workout_days)).getChildCount());
        // The goal row opens a picker dialog; its value is set to 45 and confirmed with OK.
        Finger.tap(screen.findViewById(R.id.dialy_goal_holder));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((IncrementPicker) picker.findViewById(R.id.number_picker)).setValue(45f);
        Finger.tap(picker.findViewById(R.id.button_ok));
        // The goal of 45 is awaited only after finish, so this checks it is stored once the screen
        // closes.
        screen.finish();
        waitFor(() -> stored(app, HabitType.CARDIO).equals("1 45.0"));
        assertTrue(screen.isFinishing());

        // A fresh settings screen reads the goal back from the database and shows 45 in the cardio
        // row.
        RecyclerView reopened = openSettings(app);
        String goal = ((TextView) reopened.getChildAt(1).findViewById(R.id.habit_goal)).getText().toString();
        assertTrue(goal, goal.contains("45"));

        HabitsOverviewActivity overview = Robolectric.buildActivity(HabitsOverviewActivity.class,
                new Intent(app, HabitsOverviewActivity.class)).setup().get();
        HabitWeekWidgetView card = overview.findViewById(R.id.habit_widget_card_1);
        // A non-empty title shows the card has been filled, after which its seven day labels of
        // two characters each are checked.
        waitFor(() -> ((TextView) card.findViewById(R.id.title)).getText().length() > 0);
        LinearLayout days = card.findViewById(R.id.days);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(7, days.getChildCount());
        for (int day = 0; day < 7; day++) {
            assertEquals(2, ((TextView) days.getChildAt(day).findViewById(R.id.label)).getText().length());
        }
    }

    @Test
    public void theMyPlanTabShowsAClientsGoalReachedTodayAndTheHabitsWeekWhichOpensTheirSettings() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        // Logs in as the second coach.
        CoachingAccessLoginTest.signUpAndLogIn(app, SPORTY, CoachingAccessLoginTest.PASSWORD);
        // the coach opens Tom (his screen syncs his activities): the home's My plan tab shows his habits
        ClientDayBackendTest.openClient(app, 0);
        // visible() attaches the window so taps reach the bottom navigation, whose five items are
        // awaited; position 1 is the My plan tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        waitFor(() -> tabs.getItemsCount() == 5);
        Finger.tap(tabs.getViewAtPosition(1));

        // the habits' introduction turns on the three default ones, and Tom's eight sets today reach the strength habit's goal
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // OK on the introduction dialog; the next dialog with a pager title is the goal-reached
        // one.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_button));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pager_title) != null);
        Dialog reached = ShadowDialog.getLatestDialog();
        TextView title = reached.findViewById(R.id.pager_title);
        // Its title is the day's congratulations string.
        assertEquals(app.getString(R.string.habit_congratulations_day), title.getText().toString());
        Finger.tap(reached.findViewById(R.id.ok_button));
        assertFalse(reached.isShowing());

        // the week card shows the three habits' goals; tapped, it opens their week (Tom's 8 sets), whose Edit plan opens their settings
        View week = home.findViewById(R.id.habits_week_overview);
        // The third progress row belongs to the strength habit; its text fills in asynchronously,
        // hence the wait for "2 x 8".
        TextView strength = week.findViewById(R.id.habit_progress_3).findViewById(R.id.committed_habit_goal);
        waitFor(() -> strength.isShown() && strength.getText().toString().startsWith("2 x 8"));
        // openedBy taps the card and returns the HabitsOverviewActivity it opens.
        HabitsOverviewActivity overview = CoachClientsBackendTest.openedBy(week.findViewById(R.id.card), HabitsOverviewActivity.class);
        TextView strengthWeek = overview.findViewById(R.id.habit_widget_card_3).findViewById(R.id.subtitle);
        // The strength card's subtitle starts with the client's 8 sets.
        waitFor(() -> strengthWeek.isShown() && strengthWeek.getText().toString().startsWith("8 "));
        // Edit plan opens the settings, whose three rows load before use.
        RecyclerView list = CoachClientsBackendTest.openedBy(overview.findViewById(R.id.edit_button), HabitSettingsActivity.class).findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 3);
        // its first row, the steps habit's, turns it off
        Finger.tap(list.getChildAt(0).findViewById(R.id.habit_switch));
        // Tapping the first row's switch turns steps off, and the newest steps row then has
        // enabled 0.
        waitFor(() -> stored(app, HabitType.STEPS).startsWith("0 "));
    }
}
