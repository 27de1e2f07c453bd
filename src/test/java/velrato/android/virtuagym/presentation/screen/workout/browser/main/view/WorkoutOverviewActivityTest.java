package velrato.android.virtuagym.presentation.screen.workout.browser.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.library.view.CoachHomeLibraryFragment;
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragmentTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter.DisplayState;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A coach, against the backend stand-in, schedules the platform's workout plan for the selected client from the workout
 * browser, follows its day through the training details to the summary, and finds the results kept by the stand-in
 * (sent by the app's own sync) and shown again on the day.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the library's plan instances after the selected client's
public class WorkoutOverviewActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StoredDefinitions.startBackend(WorkoutOverviewActivityTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void thePlatformsPlanIsScheduledAndFollowedToItsSummary() throws Exception {
        Virtuagym app = StoredDefinitions.logInOnTheBackend();
        Screen home = Robolectric.buildActivity(Screen.class).create().get();
        home.fitnessNavigator.openWorkoutOverview(Timestamp.Factory.now(), null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkoutOverviewActivity.class.getName(), intent.getComponent().getClassName());
        WorkoutOverviewActivity overview = Robolectric.buildActivity(WorkoutOverviewActivity.class, intent).setup().visible().get();
        CoachingAccessLoginTest.waitFor(() -> find(overview.getWindow().getDecorView(), "Harbour Basics") != null);
        Finger.tap(clickable(find(overview.getWindow().getDecorView(), "Harbour Basics")));

        WorkoutDetailActivity detail = open(app, WorkoutDetailActivity.class);
        CoachingAccessLoginTest.waitFor(() -> find(detail.getWindow().getDecorView(), "Harbour Basics") != null);
        // one tap opens the plan's detail once
        assertNull(shadowOf(app).peekNextStartedActivity());
        // the header's level, duration and calories side by side, and its muscles tab, reached by scrolling
        View level = detail.findViewById(R.id.level);
        assertEquals(detail.findViewById(R.id.duration).getTop(), level.getTop());
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        CoachingAccessLoginTest.waitFor(() -> tabs.getTabCount() == 2);
        scrollAndTap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        ((androidx.core.widget.NestedScrollView) detail.findViewById(R.id.scroll_view)).scrollTo(0, 0);
        Finger.tap(detail.findViewById(R.id.fab_button));
        ScheduleWorkoutActivity schedule = open(app, ScheduleWorkoutActivity.class);
        // the week's row of days opens with today selected; scheduled on it
        Calendar today = Calendar.getInstance();
        ViewGroup days = schedule.findViewById(R.id.workout_days);
        assertTrue(days.getChildAt((today.get(Calendar.DAY_OF_WEEK) - today.getFirstDayOfWeek() + 7) % 7).isSelected());
        Finger.tap(schedule.findViewById(R.id.schedule_workout_button));
        CoachingAccessLoginTest.waitFor(schedule::isFinishing);
        Intent scheduled = shadowOf(schedule).getResultIntent();

        // the day's workout, as the home opens it from the scheduled plan instance
        Timestamp day = (Timestamp) scheduled.getSerializableExtra("extra_timestamp");
        long planInstance = scheduled.getLongExtra("extra_plan_instance_local_id", 0);
        // the coach has been through the training details' first-time hint (TrainingDetailsActivityTest): the day opens
        new velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor()
                .setDensityDisplay(velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity.ADVANCED);
        home.fitnessNavigator.openTrainingDetailsForPlan(day, DisplayState.PLAN, planInstance, scheduled.getLongExtra("extra_plan_instance_remote_id", 0), 0);
        ActivityController<TrainingDetailsActivity> details = Robolectric.buildActivity(TrainingDetailsActivity.class, next(app, TrainingDetailsActivity.class));
        TrainingDetailsActivity training = details.setup().visible().get();
        CoachingAccessLoginTest.waitFor(() -> find(training.getWindow().getDecorView(), "Bench press") != null);
        Finger.tap(training.findViewById(R.id.finish_training_button));
        // nothing is marked yet: the sheet asks, and everything is marked done
        CoachingAccessLoginTest.waitFor(() -> sheet(training) != null);
        Finger.tap(sheet(training).findViewById(R.id.confirmation_sheet_primary_button));
        CoachingAccessLoginTest.waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && TrainingSummaryActivity.class.getName().equals(next.getComponent().getClassName());
        });
        TrainingSummaryActivity summary = open(app, TrainingSummaryActivity.class);
        // the user shares the results once the burned calories show: the share image's values come up, to change
        CoachingAccessLoginTest.waitFor(() -> ((TextView) summary.findViewById(R.id.kcal_burned)).length() > 0);
        Finger.tap(summary.findViewById(R.id.share_results_button));
        scrollAndTap(summary.findViewById(R.id.change_values_button));
        CoachingAccessLoginTest.waitFor(() -> summary.findViewById(R.id.share_customize_options).isShown());
        // its picture is changed from the gallery: the picture options read the camera, then the gallery
        scrollAndTap(summary.findViewById(R.id.change_image_button));
        assertEquals(Intent.ACTION_GET_CONTENT, CoachHomeAccountFragmentTest.tapThePictureOptionsGalleryRow(app).getAction());
        // the share offers the share image, through the app's FileProvider, to the apps that take it
        Finger.tap(summary.findViewById(R.id.share_button));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        android.net.Uri image = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("velrato.android.virtuagym.pro.sportgooi.fileprovider", image.getAuthority());
        // the summary in front: the day's pause sends its results
        details.pause().stop();
        SyncWorkersBackendTest.finishedSync(app);
        // the stand-in keeps the client's plan instance and the day's two activities, done, in it
        JsonObject instance = result("plan/instance").get(0).getAsJsonObject();
        assertEquals(300, instance.get("plan_id").getAsInt());
        assertEquals(StoredDefinitions.CLIENT, instance.get("user_id").getAsInt());
        int doneInPlan = 0;
        for (JsonElement activity : result("activity")) {
            JsonObject sent = activity.getAsJsonObject();
            doneInPlan += sent.has("plan_inst_id") && sent.get("plan_inst_id").equals(instance.get("plan_instance_id"))
                    && sent.get("done").getAsInt() == 1 ? 1 : 0;
        }
        assertEquals(2, doneInPlan);

        // the day again, from the app's database: both activities are listed done
        home.fitnessNavigator.openTrainingDetailsForPlan(day, DisplayState.PLAN, planInstance, 0L, 0);
        TrainingDetailsActivity again = open(app, TrainingDetailsActivity.class);
        CoachingAccessLoginTest.waitFor(() -> again.presenter.listOfDiaryItems().size() == 2
                && again.presenter.listOfDiaryItems().stream().allMatch(item -> item.getActivity().isDone()));
        try (Cursor done = app.fitnessDatabase.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM actinst WHERE planinst_local_id = ? AND done = 1 AND dirty = 0", new String[]{String.valueOf(planInstance)})) {
            assertEquals(2, done.moveToFirst() ? done.getInt(0) : 0);
        }
    }

    /**
     * From the coach home's library (no client selected), the plans card's "show all" opens the overview; a plan tapped
     * opens its detail once, whose button picks two clients and schedules the plan for them on today and tomorrow: the
     * stand-in keeps both clients' plan instances and activities under their user ids.
     */
    @Test
    public void twoClientsGetThePlanScheduledFromTheLibrary() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app, StoredDefinitions.COACH, CoachingAccessLoginTest.PASSWORD);
        ActivityController<CoachHomeActivity> homeScreen = Robolectric.buildActivity(CoachHomeActivity.class, next(app, CoachHomeActivity.class));
        CoachHomeActivity home = homeScreen.setup().visible().get();
        SyncWorkersBackendTest.finishedSync(app);
        for (int i = 0; i < home.presenter.getNavigationItems().size(); i++) {
            if (home.presenter.getNavigationItems().get(i).getFragment() instanceof CoachHomeLibraryFragment) {
                ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(i);
            }
        }
        View card = home.findViewById(R.id.club_workouts_card);
        CoachingAccessLoginTest.waitFor(() -> find(card, "Harbour Basics") != null);
        Finger.tap(clickable(find(card, home.getString(R.string.show_all))));
        Intent toOverview = next(app, WorkoutOverviewActivity.class);
        // the overview comes to the front
        homeScreen.pause().stop();
        WorkoutOverviewActivity overview = Robolectric.buildActivity(WorkoutOverviewActivity.class, toOverview).setup().visible().get();
        CoachingAccessLoginTest.waitFor(() -> find(overview.getWindow().getDecorView(), "Harbour Basics") != null);
        // (the access screen, left open, started the home again when the sync ended)
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(clickable(find(overview.getWindow().getDecorView(), "Harbour Basics")));
        WorkoutDetailActivity detail = open(app, WorkoutDetailActivity.class);
        CoachingAccessLoginTest.waitFor(() -> find(detail.getWindow().getDecorView(), "Harbour Basics") != null);
        assertNull("one tap, one detail", shadowOf(app).peekNextStartedActivity());

        // the detail's button: the client picker, two clients, continue
        Finger.tap(detail.findViewById(R.id.fab_button));
        Intent toPicker = next(app, SelectCoachClientActivity.class);
        SelectCoachClientActivity picker = Robolectric.buildActivity(SelectCoachClientActivity.class, toPicker).setup().visible().get();
        RecyclerView clients = picker.findViewById(R.id.client_list);
        CoachingAccessLoginTest.waitFor(() -> clients.getChildCount() == 2);
        Finger.tap(clients.getChildAt(0));
        Finger.tap(clients.getChildAt(1));
        Finger.tap(picker.findViewById(R.id.fab_continue));
        shadowOf(detail).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ScheduleWorkoutActivity schedule = open(app, ScheduleWorkoutActivity.class);
        // today is selected; tomorrow too
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Finger.tap(((ViewGroup) schedule.findViewById(R.id.workout_days)).getChildAt((tomorrow.get(Calendar.DAY_OF_WEEK) - tomorrow.getFirstDayOfWeek() + 7) % 7));
        Finger.tap(schedule.findViewById(R.id.schedule_workout_button));
        CoachingAccessLoginTest.waitFor(schedule::isFinishing);

        // the coach leaves the app: its background sync sends the plan instances
        app.onAppBackgrounded();
        SyncWorkersBackendTest.finishedSync(app);
        List<Integer> users = new ArrayList<>();
        for (JsonElement instance : result("plan/instance")) {
            users.add(instance.getAsJsonObject().get("user_id").getAsInt());
        }
        for (JsonElement activity : result("activity")) {
            users.add(activity.getAsJsonObject().get("user_id").getAsInt());
        }
        // under the clients' user ids, not their member ids (31, 32)
        assertTrue(users.toString(), users.containsAll(Arrays.asList(StoredDefinitions.CLIENT, StoredDefinitions.CLIENT + 1))
                && Collections.disjoint(users, Arrays.asList(31, 32)));
    }

    public static <T extends Activity> T open(Virtuagym app, Class<T> type) {
        return Robolectric.buildActivity(type, next(app, type)).setup().visible().get();
    }

    public static Intent next(Virtuagym app, Class<? extends Activity> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    public static JsonArray result(String path) {
        return JsonParser.parseString(CoachingAccessLoginTest.stored(path)).getAsJsonObject().getAsJsonArray("result");
    }

    private static View sheet(TrainingDetailsActivity training) {
        Fragment sheet = training.getSupportFragmentManager().findFragmentByTag("BottomSheetConfirmationFragment");
        return sheet == null ? null : sheet.getView();
    }

    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user scrolls the screen until the view is on it, then taps it. */
    private static void scrollAndTap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Finger.tap(view);
    }
}
