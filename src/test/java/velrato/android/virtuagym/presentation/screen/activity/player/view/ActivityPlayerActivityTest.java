package velrato.android.virtuagym.presentation.screen.activity.player.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.activity;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.definition;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.idleUntil;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.stored;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter.DisplayState;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The player as a tapped activity of the training details opens it. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityPlayerActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    private static BackendStandIn backend;

    /** The day whose play button opened the player. */
    private static ActivityController<TrainingDetailsActivity> day;

    /** The screens a test opens on top of the day. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = CoachingAccessLoginTest.startBackendWithACoach(ActivityPlayerActivityTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Leaves the screens opened on top of the day, as their back arrow does. Players share the player bus's
     * streams: one left resumed would play and end along with the next one; its pause ends its subscriptions.
     */
    private static void backToTheDay() {
        opened.forEach(ActivityController::close);
        opened.clear();
    }

    @After
    public void leaveTheDay() {
        backToTheDay();
        if (day != null) {
            day.close();
            day = null;
        }
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        opened.add(controller);
        return controller;
    }

    @Test
    public void aPlannedActivityOpensInThePlayerWithItsBackArrow() throws Exception {
        Timestamp today = Timestamp.Factory.now().startOfDay();
        StoredDefinitions.logIn();
        VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", 1);
        StoredDefinitions.store(definition(55, "Bench press", Type.STRENGTH, "chest_all"));
        activity(55, today.noon().getTimeInMillis(), false, new StrengthSet(12, new Weight(20f, WeightUnit.KG), SetType.REPS, 60));
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openTrainingDetails(today, DisplayState.ALL, null);
        TrainingDetailsActivity details = open(TrainingDetailsActivity.class, nextStarted()).get();
        idleUntil(() -> !details.presenter.listOfDiaryItems().isEmpty());

        details.presenter.openActivityPlayer(details.presenter.listOfDiaryItems().get(0), false);
        Intent intent = nextStarted();
        assertEquals(ActivityPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityPlayerActivity player = open(ActivityPlayerActivity.class, intent).get();
        idleUntil(() -> false);

        assertNotNull(((ImageView) player.findViewById(R.id.toolbar_icon)).getDrawable());
    }

    /** The day's training details, opened as the diary opens them, once they list its planned activities. */
    private static TrainingDetailsActivity openDay(Timestamp today) throws Exception {
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openTrainingDetails(today, DisplayState.ALL, null);
        day = Robolectric.buildActivity(TrainingDetailsActivity.class, nextStarted()).setup().visible();
        TrainingDetailsActivity details = day.get();
        waitFor(() -> !details.presenter.listOfDiaryItems().isEmpty());
        return details;
    }

    /** The day's training details with its planned activities, and the player that its play button opens. */
    private static ActivityPlayerActivity playTheDay(Timestamp today) throws Exception {
        TrainingDetailsActivity details = openDay(today);
        // the play button takes no tap in its first 2.5 s on the device's clock
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Finger.tap(details.findViewById(R.id.play_fab));
        ActivityPlayerActivity player = open(ActivityPlayerActivity.class, nextStarted()).get();
        // the player loads the day's activities and, opened to play, starts the first one
        playFor(30_000, () -> player.presenter.playerPresenter.getHasPlaylist() && player.presenter.getInitialTimeSet());
        return player;
    }

    /** Lets the player's timers run in real time (they tick on an io thread) until the condition holds. */
    private static void playFor(long millis, BooleanSupplier condition) throws InterruptedException {
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Leaves the day on a device that is online: its pause queues the app's activity sync, which sends what
     * changed to the backend; returns once the stand-in keeps the given activity fields and the sync has ended.
     */
    private static void sendTheDay(String... kept) throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.goOnline(app);
        day.pause();
        waitFor(() -> java.util.Arrays.stream(kept).allMatch(stored("activity")::contains)
                && SyncWorkersBackendTest.syncsEnded(app));
    }

    /** Whether the activity's detail, opened again, shows the time it was done in its history. */
    private static boolean shownInHistory(long definition) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openActivityDetailById(definition, new ActivityFlowConfig.Builder().build());
        ActivityDetailActivity detail = open(ActivityDetailActivity.class, nextStarted()).get();
        // the history has loaded: the widget, laid out shown and empty, is hidden or its chart's title is written
        View history = detail.findViewById(R.id.history_widget);
        waitFor(() -> history.getVisibility() != View.VISIBLE || ((TextView) history.findViewById(R.id.current_filter_title)).length() > 0);
        return history.getVisibility() == View.VISIBLE;
    }

    @Test
    public void aPlannedStrengthActivityIsPlayedToDone() throws Exception {
        Timestamp today = Timestamp.Factory.now().startOfDay();
        StoredDefinitions.logIn();
        VelratoAppBase.prefs.putLong("profile.primary_club", 4L);
        VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", 1);
        // a club's own activity has no video: its sets play as soon as the player has loaded it
        StoredDefinitions.store(definition(56, 4L, "Club squat", Type.STRENGTH, "legs_all"));
        activity(56, today.noon().getTimeInMillis(), false, new StrengthSet(1, new Weight(20f, WeightUnit.KG), SetType.REPS, 5));

        ActivityPlayerActivity player = playTheDay(today);
        playFor(30_000, player::isFinishing);
        assertTrue(player.isFinishing());
        sendTheDay("\"act_id\":56,\"user_id\":7,\"order\":1,\"done\":1");
        assertTrue(shownInHistory(56));
    }

    @Test
    public void aPlannedCardioActivityIsPlayedToDone() throws Exception {
        Timestamp today = Timestamp.Factory.now().startOfDay();
        StoredDefinitions.logIn();
        VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", 1);
        StoredDefinitions.store(definition(57, "Running", Type.CARDIO, "legs_calves"));
        activity(57, today.noon().getTimeInMillis(), false, 3);

        ActivityPlayerActivity player = playTheDay(today);
        // a cardio activity without a video plays with its still: a tap on the page's video starts it
        playFor(30_000, () -> ((ImageView) player.findViewById(R.id.still)).getDrawable() != null);
        Finger.tap(player.getCurrentPageFragment().getView().findViewById(R.id.video_click_overlay));
        playFor(30_000, player::isFinishing);

        assertTrue(player.isFinishing());
        // the player stores the done activity as it closes
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        waitFor(() -> CoachingAccessLoginTest.count(app, "SELECT COUNT(*) FROM actinst WHERE actdefid = ? AND done = 1", "57") == 1);
        assertTrue(shownInHistory(57));
    }

    /** The player as a tap on the day's first activity opens it, with its page loaded. */
    private static ActivityPlayerActivity openTheDay(Timestamp today) throws Exception {
        TrainingDetailsActivity details = openDay(today);
        details.presenter.openActivityPlayer(details.presenter.listOfDiaryItems().get(0), false);
        ActivityPlayerActivity player = open(ActivityPlayerActivity.class, nextStarted()).get();
        waitFor(() -> player.getCurrentPageFragment() != null && player.getCurrentPageFragment().presenter.getHasActivityDefinition());
        return player;
    }

    @Test
    public void aSetIsEditedAndAnotherDeleted() throws Exception {
        Timestamp today = Timestamp.Factory.now().startOfDay();
        StoredDefinitions.logIn();
        VelratoAppBase.prefs.putLong("profile.primary_club", 4L);
        VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", 1);
        StoredDefinitions.store(definition(55, "Bench press", Type.STRENGTH, "chest_all"));
        activity(55, today.noon().getTimeInMillis(), false, new StrengthSet(12, new Weight(20f, WeightUnit.KG), SetType.REPS, 60),
                new StrengthSet(10, new Weight(20f, WeightUnit.KG), SetType.REPS, 60));
        ActivityPlayerActivity player = openTheDay(today);

        ViewGroup collection = player.findViewById(R.id.strength_data_collection);
        // the page shows the sets once the activity's history has loaded too
        waitFor(() -> collection.getChildCount() > 0);
        ViewGroup sets = (ViewGroup) collection.getChildAt(0);
        scrollAndTap(sets.getChildAt(0));
        Intent editing = shadowOf(player).getNextStartedActivityForResult().intent;
        ActivityEditorActivity editor = Robolectric.buildActivity(ActivityEditorActivity.class, editing).setup().visible().get();
        ViewGroup rows = editor.findViewById(R.id.strength_editor_view).findViewById(R.id.sets_container);
        scrollAndTap(rows.getChildAt(1).findViewById(R.id.close_icon));
        ((EditText) rows.getChildAt(0).findViewById(R.id.set_value_input)).setText("8");
        editor.finish();
        shadowOf(player).receiveResult(editing, android.app.Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // the player stores the edited activity: one set of 8 reps (the sets' reps are big-endian ints)
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        waitFor(() -> CoachingAccessLoginTest.count(app, "SELECT COUNT(*) FROM actinst WHERE actdefid = ? AND reps = x'00000008'", "55") == 1);
        backToTheDay();
        sendTheDay("\"act_id\":55", "\"reps\":[8],");

        List<StrengthSet> shown = openTheDay(today).getCurrentPageFragment().presenter.activityEditableData.getSets();
        assertEquals(1, shown.size());
        assertEquals(8, shown.get(0).getAmount());
    }

    /** A user scrolls the page until the view is on the screen, then taps it. */
    private static void scrollAndTap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Finger.tap(view);
    }
}
