package velrato.android.virtuagym.presentation.screen.coach.client.plan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;
import static velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivityTest.texts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.prefs.ClubPrefsDataMapper;
import velrato.android.common.injection.CommonInjector;
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.FitnessToBackgroundSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import velrato.android.virtuagym.presentation.screen.coach.CoachClientsBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragmentTest;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivityTest;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupJoinAndProfileTest;
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A coach's clients' days in their calendars, against the backend stand-in: the platform has each client's own
 * activities (Cleo's push-up, Otto's squat); the coach opens a client from the client list.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts are measured as on a device
public class ClientDayBackendTest {

    private static final String EMAIL = "day.coach@mail.example";

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + ClientDayBackendTest.class.getSimpleName());
        new File(content, "activity").mkdirs();
        new File(content, "club/7/coach/501").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"id\":501,\"firstname\":\"Cal\",\"club_ids\":[7],"
                + "\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        write(new File(content, "club/7/coach/501/clients.json"), "[" + client(61, 601, "Cleo") + "," + client(62, 602, "Otto") + ","
                + client(63, 603, "Pia") + "]");
        write(new File(content, "activity/definition.json"), "[" + definition(5, "Push-up").replace("}", ",\"uses_weights\":1}") + ","
                + definition(6, "Squat") + "," + definition(7, "Plank") + "," + definition(8, "Lunge") + ","
                + definition(9, "Bench press").replace("}", ",\"uses_weights\":1}") + "]");
        long noon = Timestamp.Factory.now().noon().getTimeInMillis() / 1000;
        // Cleo's two-day plan from the platform (a lunge on its first day, Legs, tomorrow; a push-up on its second, Arms, the day after)
        new File(content, "plan").mkdirs();
        write(new File(content, "plan/definition.json"), "[{\"id\":40,\"name\":\"Split\",\"goal\":2,\"difficulty\":1,\"description\":\"\","
                + "\"repeat_nr\":1,\"pro\":0,\"days_per_week\":2,\"privacy_setting\":0,\"day_names\":[\"Legs\",\"Arms\"],"
                + "\"is_custom\":0,\"is_public\":1,\"is_circuit_training\":0,\"timestamp_edit\":" + noon + ",\"deleted\":0}]");
        write(new File(content, "plan/instance.json"), "[{\"plan_instance_id\":70,\"user_id\":601,\"plan_id\":40,\"start_date\":"
                + (noon - DAY) + ",\"end_date\":" + (noon + 7 * DAY) + "}]");
        // and, today, Cleo's push-up (two sets of 16 kg, with their rests) and two lunges, and Otto's squat
        write(new File(content, "activity.json"), "[" + activity(901, 5, 601, noon).replace("}", ",\"reps\":[12,10],\"weights\":[16,16],"
                + "\"rest_sets\":[60,45]}") + "," + activity(905, 8, 601, noon) + "," + activity(906, 8, 601, noon) + ","
                + activity(902, 6, 602, noon) + "," + planned(903, 8, noon + DAY, 0) + "," + planned(904, 5, noon + 2 * DAY, 1) + ","
                // Pia's push-up today, set by set heavier, and her bench press, today without weights, yesterday 5 x 40 kg done
                + activity(907, 5, 603, noon).replace("}", ",\"reps\":[12,10,8],\"weights\":[16,18,20],\"rest_sets\":[60,45,30]}") + ","
                + activity(908, 9, 603, noon).replace("}", ",\"reps\":[10,10],\"weights\":[0,0],\"rest_sets\":[60,60]}") + ","
                + activity(909, 9, 603, noon - DAY).replace("\"done\":0", "\"done\":1").replace("}", ",\"reps\":[5],\"weights\":[40]}")
                + "]");
        backend = BackendStandIn.start(443, content);
    }

    private static String client(long member, long user, String name) {
        return "{\"member_id\":" + member + ",\"user_id\":" + user + ",\"firstname\":\"" + name + "\",\"lastname\":\"Client\","
                + "\"club_id\":7,\"email\":\"" + name.toLowerCase() + "@mail.example\"}";
    }

    private static String definition(long id, String name) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"type\":1,\"url_id\":\"url" + id + "\",\"addable\":1}";
    }

    private static String activity(long id, long definition, long user, long timestamp) {
        return "{\"act_inst_id\":" + id + ",\"order\":1,\"done\":0,\"deleted\":0,\"timestamp_edit\":" + timestamp + ",\"act_id\":"
                + definition + ",\"kcal\":40,\"user_id\":" + user + ",\"timestamp\":" + timestamp + "}";
    }

    private static final long DAY = 24 * 60 * 60;

    private static String planned(long id, long definition, long timestamp, int day) {
        return activity(id, definition, 601, timestamp).replace("}", ",\"plan_id\":40,\"plan_inst_id\":70,\"plan_day_index\":" + day + "}");
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void anActivityAddedForAClientLeavesEachClientWithItsOwnPlatformActivities() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        CoachClientDetailActivity cleo = openClient(app, 0);
        // the activity browser's answer to the plan tab: the coach picked the plank for Cleo today
        ActivityBrowserResult picked = new ActivityBrowserResult(null, new ActivityBrowserResult.Selection(
                new ActivityFlowConfig.Builder().build(), List.of(7L)), null);
        planTab(cleo).onActivityResult(31, Activity.RESULT_OK, new Intent().putExtra("extra_activity_browser_result", picked));
        waitFor(() -> CoachingAccessLoginTest.count(app, "SELECT COUNT(*) FROM actinst WHERE actdefid = ?", "7") == 1);

        // Otto's day (his sync sends the plank first): his squat alone
        CalendarWidget otto = openClient(app, 1).findViewById(R.id.calendar_widget);
        waitFor(() -> rows(otto).contains("Squat"));
        assertEquals(List.of("Squat"), names(rows(otto)));
        // Cleo's day: her push-up and lunges beside the plank (four activities)
        CalendarWidget again = openClient(app, 0).findViewById(R.id.calendar_widget);
        waitFor(() -> rows(again).contains("Activities") && rows(again).stream().anyMatch(text -> text.endsWith("/4 done")));
        String sent = CoachingAccessLoginTest.stored("activity?act_as_user=601");
        assertTrue(sent, sent.contains("\"act_id\":7") && sent.contains("\"act_id\":5") && !sent.contains("\"act_id\":6"));
    }

    /** Cleo's two-day plan in her calendar: each day's row names its own plan day, and the row opened shows that day. */
    @Test
    public void aTwoDayPlansRowsNameTheirOwnDays() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        CalendarWidget cleo = openClient(app, 0).findViewById(R.id.calendar_widget);
        waitFor(() -> texts(cleo, new ArrayList<>()).contains("Activities"));
        // the coach swipes the day pager on to tomorrow, then to the day after
        ViewPager2 days = cleo.findViewById(R.id.day_pager_inner);
        days.setCurrentItem(days.getCurrentItem() + 1, false);
        waitFor(() -> texts(cleo, new ArrayList<>()).containsAll(List.of("Split", "Day 1/2 \u00b7 Legs")));
        days.setCurrentItem(days.getCurrentItem() + 1, false);
        waitFor(() -> texts(cleo, new ArrayList<>()).containsAll(List.of("Split", "Day 2/2 \u00b7 Arms")));

        // the row tapped: its day is the plan's second, with its push-up
        View day = openTheDay(app, cleo).get().getWindow().getDecorView();
        assertTrue(texts(day, new ArrayList<>()).containsAll(List.of("Day 2: Arms", "Push-up")));
    }

    /**
     * Cleo's day opened from her calendar: her push-up's row, tapped, opens it in the player, where the coach marks it
     * done; the app, sent to the background, sends it to the platform.
     */
    @Test
    public void aClientsActivityOpenedFromHerDayIsEditedAndSentAsTheAppGoesToTheBackground() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        CalendarWidget cleo = openClient(app, 0).findViewById(R.id.calendar_widget);
        // today's row names the push-up, or counts it with the plank another test may have added
        waitFor(() -> rows(cleo).contains("Push-up") || rows(cleo).contains("Activities"));
        ActivityController<TrainingDetailsActivity> day = openTheDay(app, cleo);
        RecyclerView list = day.get().findViewById(R.id.list);
        waitFor(() -> texts(list, new ArrayList<>()).contains("Push-up"));
        // its name, not the middle of the row (its data, which opens the editor)
        View pushUp = GroupJoinAndProfileTest.find(list, "Push-up");
        assertEquals(R.id.title, pushUp.getId());
        Finger.tap(pushUp);
        Intent playing = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPlayerActivity.class.getName(), playing.getComponent().getClassName());
        // the player covers the day, which Android stops (its pause queues its sync)
        day.pause().stop();
        ActivityPlayerActivity player = Robolectric.buildActivity(ActivityPlayerActivity.class, playing).setup().visible().get();
        waitFor(() -> player.getCurrentPageFragment() != null && player.getCurrentPageFragment().presenter.getHasActivityDefinition()
                && SyncWorkersBackendTest.syncsEnded(app));
        assertEquals("Push-up", ((TextView) player.findViewById(R.id.activity_title)).getText().toString());
        Finger.tap(player.findViewById(R.id.checkmark_button));
        waitFor(() -> CoachingAccessLoginTest.count(app, "SELECT COUNT(*) FROM actinst WHERE actinstid = ? AND done = 1", "901") == 1);

        goToTheBackground();
        waitFor(() -> CoachingAccessLoginTest.stored("activity?act_as_user=601").contains("\"act_inst_id\":901,\"order\":1,\"done\":1")
                && SyncWorkersBackendTest.syncsEnded(app));
        WorkInfo sent = SyncWorkersBackendTest.lastSync(app);
        assertTrue(sent.getTags().toString(), sent.getTags().contains(FitnessToBackgroundSyncWorker.class.getName()));
        assertEquals(WorkInfo.State.SUCCEEDED, sent.getState());
    }

    /**
     * Cleo's day opened from her calendar: her push-up's set tiles read each set's reps over its weight and, under
     * them, its rest, each in full and with nothing over it, as its detail does; the day's last row, the list scrolled
     * to its end, lies above the finish button and opens in the player.
     */
    @Test
    public void aClientsDayReadsHerSetsWeightsAndRestsAndItsLastRowClearsTheFinishButton() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        TrainingDetailsActivity day = cleosDay(app);
        RecyclerView list = day.findViewById(R.id.list);
        waitFor(() -> texts(list, new ArrayList<>()).contains("16 kg"));
        View pushUp = (View) GroupJoinAndProfileTest.find(list, "Push-up").getParent();
        List<String> sets = List.of("12x", "16 kg", "10x", "16 kg", "+", "60s", "45s");
        assertEquals(sets, readInFull(pushUp.findViewById(R.id.strength_data_collection)));

        // the push-up's detail shows the same tiles
        long local = day.presenter.listOfDiaryItems().stream().map(item -> item.getActivity())
                .filter(activity -> activity != null && Long.valueOf(901).equals(activity.getRemoteId())).findFirst().get().getLocalId();
        day.navigator.openActivityDetail(local, 5, new ActivityFlowConfig.Builder().build());
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, shadowOf(day).getNextStartedActivity())
                .setup().visible().get();
        waitFor(() -> texts(detail.findViewById(R.id.strength_data_collection), new ArrayList<>()).contains("16 kg"));
        assertEquals(sets, readInFull(detail.findViewById(R.id.strength_data_collection)));

        // back on the day, the coach scrolls to the list's end: its last row and the add button lie above the finish button
        View end = list.getChildAt(list.getChildCount() - 1);
        end.requestRectangleOnScreen(new Rect(0, 0, end.getWidth(), end.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View last = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            last = list.getChildAt(i).findViewById(R.id.title) != null ? list.getChildAt(i) : last;
        }
        View finish = day.findViewById(R.id.finish_training_button);
        assertTrue(finish.isShown());
        Rect button = new Rect();
        assertTrue(finish.getGlobalVisibleRect(button));
        for (View above : List.of(last, end.findViewById(R.id.add_activity_button))) {
            Rect at = new Rect();
            assertTrue(above.getGlobalVisibleRect(at) && at.height() == above.getHeight());
            assertTrue(at + " under the finish button " + button, at.bottom <= button.top);
        }
        Finger.tap(last.findViewById(R.id.title));
        assertEquals(ActivityPlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Pia's day, today, opened from her calendar: her push-up's sets of 16, 18 and 20 kg keep their weights on its
     * tiles, in its editor and, the editor left unchanged, on the platform; her bench press, planned without weights,
     * gets the weight calculated from her last one (5 x 40 kg: 35 kg for 10 reps), with the banner that says so.
     */
    @Test
    public void todaysDayKeepsEachSetsWeightAndFillsACalculatedOneOnlyWhereThereIsNone() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        CalendarWidget pia = openClient(app, 2).findViewById(R.id.calendar_widget);
        waitFor(() -> rows(pia).contains("Activities"));
        ActivityController<TrainingDetailsActivity> day = openTheDay(app, pia);
        RecyclerView list = day.get().findViewById(R.id.list);
        TextView banner = day.get().findViewById(R.id.confirmation);
        waitFor(() -> app.getString(R.string.weight_calculated_explanation).contentEquals(banner.getText()) && banner.getAlpha() > 0);
        assertEquals(List.of("10x", "35 kg", "10x", "35 kg", "+", "60s", "60s"), readInFull(tiles(list, "Bench press")));
        List<String> sets = List.of("12x", "16 kg", "10x", "18 kg", "8x", "20 kg", "+", "60s", "45s", "30s");
        assertEquals(sets, readInFull(tiles(list, "Push-up")));

        // the 18 kg tile opens the editor, which reads them too and which the coach leaves by its back arrow
        Finger.tap((View) GroupJoinAndProfileTest.find(tiles(list, "Push-up"), "18 kg").getParent());
        Intent editing = shadowOf(day.get()).getNextStartedActivityForResult().intent;
        ActivityEditorActivity editor = Robolectric.buildActivity(ActivityEditorActivity.class, editing).setup().visible().get();
        List<String> editorRows = texts(editor.findViewById(R.id.strength_editor_view), new ArrayList<>());
        assertTrue(editorRows.toString(), Collections.indexOfSubList(editorRows, List.of("1", "12", "16", "kg", "60 s rest", "2", "10", "18", "kg",
                "45 s rest", "3", "8", "20", "kg", "30 s rest")) >= 0);
        ViewGroup toolbar = editor.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                Finger.tap(toolbar.getChildAt(i));
            }
        }
        shadowOf(day.get()).receiveResult(editing, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // stored as they were (the editor's result saves the push-up again, to be sent), and sent so as the app goes to
        // the background
        waitFor(() -> CoachingAccessLoginTest.count(app, "SELECT COUNT(*) FROM actinst WHERE actinstid = ? AND dirty = 1", "907") == 1);
        goToTheBackground();
        waitFor(() -> CoachingAccessLoginTest.stored("activity?act_as_user=603").contains("\"client_id\""));
        String sent = CoachingAccessLoginTest.stored("activity?act_as_user=603");
        String pushUp = sent.substring(sent.indexOf("\"act_inst_id\":907"), sent.indexOf("}", sent.indexOf("\"act_inst_id\":907")));
        assertTrue(pushUp, pushUp.contains("\"client_id\"") && pushUp.contains("\"weights\":[16,18,20]"));
        assertEquals(sets, readInFull(tiles(list, "Push-up")));
    }

    /** Cleo's day, today, whose push-up has its weights: the one-rep-max step calculates none, and no banner shows. */
    @Test
    public void aDayWhoseSetsHaveTheirWeightsShowsNoCalculatedWeightBanner() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        TrainingDetailsActivity day = cleosDay(app);
        // the step has ended once its last activity info is kept; then the banner's 500 ms go by
        waitFor(() -> {
            try {
                return day.presenter.oneRMCalculator.getActivityInfo() != null;
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                return false;
            }
        });
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals("", ((TextView) day.findViewById(R.id.confirmation)).getText().toString());
    }

    /** The set tiles of the list's row named name. */
    private static View tiles(View list, String name) {
        return ((View) GroupJoinAndProfileTest.find(list, name).getParent()).findViewById(R.id.strength_data_collection);
    }

    /**
     * Otto's day opened from his calendar, in its select mode (its menu's Select activities, which ticks the select all
     * box): the bottom menu, at the screen's foot and clear of the list's end, reads "1 of 1 activity selected" over its
     * items, each word whole on the screen, and its Mark as done marks his squat done.
     */
    @Test
    public void aClientsActivitySelectedOnHisDayIsMarkedDoneFromTheBottomMenu() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        CalendarWidget otto = openClient(app, 1).findViewById(R.id.calendar_widget);
        waitFor(() -> rows(otto).contains("Squat"));
        TrainingDetailsActivity day = openTheDay(app, otto).get();
        RecyclerView list = day.findViewById(R.id.list);
        waitFor(() -> texts(list, new ArrayList<>()).contains("Squat"));
        shadowOf(day).clickMenuItem(R.id.menu_select_activities);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View menu = day.findViewById(R.id.bottom_menu);
        List<String> read = texts(menu, new ArrayList<>());
        assertEquals(List.of("1 of 1 activity selected", "Mark as done", "Link", "Move", "Duplicate", "Delete"), read);
        Rect screen = new Rect(0, 0, day.getWindow().getDecorView().getWidth(), day.getWindow().getDecorView().getHeight());
        assertEquals(screen.bottom, CoachHomeAccountFragmentTest.onScreen(menu).bottom);
        assertTrue(list.getPaddingBottom() >= menu.getHeight());
        for (String word : read) {
            TextView label = (TextView) GroupJoinAndProfileTest.find(menu, word);
            assertTrue(word + " is off the screen", screen.contains(CoachHomeAccountFragmentTest.onScreen(label)));
            assertTrue(word + " is cut in a word", label.getLayout().getLineCount() <= word.split(" ").length);
        }

        Finger.tap(GroupJoinAndProfileTest.find(menu, "Mark as done"));
        waitFor(() -> CoachingAccessLoginTest.count(app, "SELECT COUNT(*) FROM actinst WHERE actinstid = ? AND done = 1", "902") == 1);
    }

    /**
     * Cleo's day in its select mode (its menu's Select activities selects every row): a row unticked leaves the others
     * selected, with the bottom menu, Select all and Cancel; its Mark as done marks those others done, and the day is
     * plain again.
     */
    @Test
    public void aRowUntickedInAClientsSelectModeLeavesTheOthersSelectedAndMarkAsDoneMarksThem() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        TrainingDetailsActivity day = cleosDay(app);
        tapMenuItem(day, "Select activities");
        View menu = day.findViewById(R.id.bottom_menu);
        // her three activities, four with the plank that another test may have sent
        int all = day.presenter.listOfDiaryItems().size();
        assertEquals(all + " of " + all + " activities selected", texts(menu, new ArrayList<>()).get(0));

        Finger.tap(row(day, 901).findViewById(R.id.checkbox));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals((all - 1) + " of " + all + " activities selected", texts(menu, new ArrayList<>()).get(0));
        assertTrue(texts(day.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("Cancel", "Select all", "Mark as done")));
        assertFalse(((CheckBox) day.findViewById(R.id.select_all_checkbox)).isChecked() || ((CheckBox) row(day, 901).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(day, 905).findViewById(R.id.checkbox)).isChecked() && ((CheckBox) row(day, 906).findViewById(R.id.checkbox)).isChecked());

        // the push-up keeps its state (done once the player's test has sent it)
        String done = "SELECT COUNT(*) FROM actinst WHERE actinstid = ? AND done = 1";
        int pushUpDone = CoachingAccessLoginTest.count(app, done, "901");
        Finger.tap(GroupJoinAndProfileTest.find(menu, "Mark as done"));
        waitFor(() -> CoachingAccessLoginTest.count(app, done, "905") == 1 && CoachingAccessLoginTest.count(app, done, "906") == 1);
        assertEquals(pushUpDone, CoachingAccessLoginTest.count(app, done, "901"));
        assertPlain(day);
    }

    /**
     * Cleo's day in its select mode, its Cancel tapped: the day is plain again, its play button's triangle showing on its
     * disc (in the club's accent colour once redrawn) as before, and a row tapped opens in the player.
     */
    @Test
    public void aClientsDayIsPlainAgainAfterItsSelectModeIsCancelled() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        TrainingDetailsActivity day = cleosDay(app);
        assertPlayShows(day);
        tapMenuItem(day, "Select activities");
        Finger.tap(GroupJoinAndProfileTest.find(day.findViewById(R.id.toolbar), "Cancel"));
        assertPlain(day);
        assertPlayShows(day);
        Finger.tap(row(day, 905).findViewById(R.id.title));
        assertEquals(ActivityPlayerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A finger held on a row of Cleo's day starts the select mode with that row alone selected; its Duplicate, for a
     * day picked in the date picker, copies it, and the day is plain again.
     */
    @Test
    public void aRowHeldOnAClientsDayIsSelectedAloneAndDuplicated() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        TrainingDetailsActivity day = cleosDay(app);
        int all = day.presenter.listOfDiaryItems().size();
        Finger.hold(row(day, 905).findViewById(R.id.title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View menu = day.findViewById(R.id.bottom_menu);
        assertEquals("1 of " + all + " activities selected", texts(menu, new ArrayList<>()).get(0));
        assertTrue(((CheckBox) row(day, 905).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(day, 901).findViewById(R.id.checkbox)).isChecked() || ((CheckBox) row(day, 906).findViewById(R.id.checkbox)).isChecked());

        String lunges = "SELECT COUNT(*) FROM actinst WHERE actdefid = ?";
        int stored = CoachingAccessLoginTest.count(app, lunges, "8");
        Finger.tap(GroupJoinAndProfileTest.find(menu, "Duplicate"));
        TrainingDetailsActivityTest.pickAnotherDay(day);
        waitFor(() -> CoachingAccessLoginTest.count(app, lunges, "8") == stored + 1);
        assertPlain(day);
    }

    /**
     * The day in its plain state: the toolbar's back arrow and menu (no Cancel), no select header, bottom menu or row
     * boxes, and nothing selected.
     */
    private static void assertPlain(TrainingDetailsActivity day) throws InterruptedException {
        // the mode ends once the action's reload is back, its bottom menu sliding out last
        waitFor(() -> !day.findViewById(R.id.bottom_menu).isShown());
        View toolbar = day.findViewById(R.id.toolbar);
        for (String button : List.of("Navigate up", "More options")) {
            ArrayList<View> found = new ArrayList<>();
            toolbar.findViewsWithText(found, button, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertTrue(button + " is not shown", found.size() == 1 && found.get(0).isShown());
        }
        List<String> read = texts(day.getWindow().getDecorView(), new ArrayList<>());
        assertFalse(read.toString(), read.contains("Cancel") || read.contains("Select all") || read.contains("Mark as done"));
        assertFalse(day.findViewById(R.id.select_all_checkbox).isShown() || day.findViewById(R.id.bottom_menu).isShown());
        RecyclerView list = day.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View box = list.getChildAt(i).findViewById(R.id.checkbox);
            assertTrue("a row's box is shown", box == null || !box.isShown());
        }
        assertFalse(day.presenter.hasSelection());
    }

    /** The day's play button drawn: its triangle, at its centre, stands out from its disc above it. */
    private static void assertPlayShows(TrainingDetailsActivity day) {
        View play = day.findViewById(R.id.play_fab);
        Bitmap drawn = Bitmap.createBitmap(play.getWidth(), play.getHeight(), Bitmap.Config.ARGB_8888);
        play.draw(new Canvas(drawn));
        int triangle = drawn.getPixel(play.getWidth() / 2, play.getHeight() / 2);
        int disc = drawn.getPixel(play.getWidth() / 2, play.getHeight() / 4);
        assertTrue(Integer.toHexString(triangle) + " on " + Integer.toHexString(disc),
                Math.abs(Color.luminance(triangle) - Color.luminance(disc)) > 0.3);
    }

    /** Cleo's day opened from her calendar, its rows listed. */
    private static TrainingDetailsActivity cleosDay(Virtuagym app) throws Exception {
        CalendarWidget cleo = openClient(app, 0).findViewById(R.id.calendar_widget);
        waitFor(() -> rows(cleo).contains("Activities"));
        TrainingDetailsActivity day = openTheDay(app, cleo).get();
        waitFor(() -> texts(day.findViewById(R.id.list), new ArrayList<>()).contains("Lunge"));
        return day;
    }

    /** The day's toolbar menu item of the label tapped: its overflow button, then the item's row in the menu. */
    private static void tapMenuItem(TrainingDetailsActivity day, String label) {
        ArrayList<View> more = new ArrayList<>();
        day.findViewById(R.id.toolbar).findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Finger.tap(more.get(0));
        CoachClientsBackendTest.tapListRow(GroupJoinAndProfileTest.find(shadowOf(day.getApplication()).getLatestPopupWindow().getContentView(), label));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The day's row of the activity with the platform id. */
    private static View row(TrainingDetailsActivity day, long platformId) {
        RecyclerView list = day.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof TrainingDetailsActivityItemViewHolder
                    && Long.valueOf(platformId).equals(((TrainingDetailsActivityItemViewHolder) holder).item.getActivity().getRemoteId())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row of " + platformId);
    }

    /**
     * The texts shown in the set tiles, scrolled onto the screen, in order, each read in full: on one line that its
     * view holds, inside its tile, with no other shown view of the tiles over it.
     */
    private static List<String> readInFull(View tiles) {
        tiles.requestRectangleOnScreen(new Rect(0, 0, tiles.getWidth(), tiles.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<View> shown = new ArrayList<>();
        leaves(tiles, shown);
        List<String> read = new ArrayList<>();
        for (View view : shown) {
            if (!(view instanceof TextView) || ((TextView) view).getText().length() == 0) {
                continue;
            }
            TextView text = (TextView) view;
            String name = "\"" + text.getText() + "\"";
            assertTrue(name + " has no height", text.getHeight() >= text.getLineHeight());
            assertEquals(name + " is on one line", 1, text.getLayout().getLineCount());
            assertTrue(name + " is cut",
                    text.getLayout().getLineWidth(0) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
            Rect at = new Rect();
            Rect tile = new Rect();
            text.getGlobalVisibleRect(at);
            ((View) text.getParent()).getGlobalVisibleRect(tile);
            assertTrue(name + " is out of its tile", tile.contains(at) && at.height() == text.getHeight());
            for (View other : shown) {
                Rect there = new Rect();
                assertTrue(name + " is under another view", other == view || !other.getGlobalVisibleRect(there) || !Rect.intersects(at, there));
            }
            read.add(text.getText().toString());
        }
        return read;
    }

    private static void leaves(View view, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (!(view instanceof ViewGroup)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            leaves(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The user leaves the app (the home button): Android pauses and stops its screens, and the process stops 700 ms later. */
    private static void goToTheBackground() {
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
        }
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.PAUSED)) {
            ShadowInstrumentation.getInstrumentation().callActivityOnStop(screen);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The coach home's client at the index (Cleo 0, Otto 1) tapped: its screen, once its sync has ended. */
    public static CoachClientDetailActivity openClient(Virtuagym app, int index) throws Exception {
        shadowOf(app).clearNextStartedActivities();
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, new Intent(app, CoachHomeActivity.class))
                .setup().visible().get();
        RecyclerView clients = home.findViewById(R.id.coach_client_list);
        waitFor(() -> clients.getChildCount() > index);
        waitFor(() -> SyncWorkersBackendTest.syncsEnded(app));
        Finger.tap(clients.getChildAt(index));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CoachClientDetailActivity client = Robolectric.buildActivity(CoachClientDetailActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().visible().get();
        waitFor(() -> SyncWorkersBackendTest.syncsEnded(app) && SyncWorkersBackendTest.lastSync(app) != null);
        ((CalendarWidget) client.findViewById(R.id.calendar_widget)).presenter.loadDay(Timestamp.Factory.now(), null);
        return client;
    }

    /** The calendar's shown day card tapped: the day that it opens (after the first-time onboarding, which forwards to it). */
    private static ActivityController<TrainingDetailsActivity> openTheDay(Virtuagym app, CalendarWidget calendar) {
        Finger.tap(calendar.findViewById(R.id.day_pager).findViewById(R.id.card));
        Intent opened = shadowOf(app).getNextStartedActivity().getParcelableExtra("extra_forward_intent");
        return Robolectric.buildActivity(TrainingDetailsActivity.class, opened).setup().visible();
    }

    private static CoachClientPlanFragment planTab(CoachClientDetailActivity client) {
        for (Fragment fragment : client.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CoachClientPlanFragment) {
                return (CoachClientPlanFragment) fragment;
            }
        }
        throw new AssertionError("no plan tab");
    }

    /**
     * Switching the club's coaches-coach-all-clients feature cleans the clients' data; Cleo opened again, synced anew,
     * has her push-up once and her plan again.
     */
    @Test
    public void aClientsDataCleanedIsSyncedAgainOnceWhenSheIsOpenedAgain() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        openClient(app, 0);
        String pushUp = "SELECT COUNT(*) FROM actinst WHERE actinstid = ?";
        String plan = "SELECT COUNT(*) FROM plan_instance WHERE plan_inst_id = ?";
        waitFor(() -> CoachingAccessLoginTest.count(app, pushUp, "901") == 1 && CoachingAccessLoginTest.count(app, plan, "70") == 1);
        ((ClubPrefsDataMapper) CommonInjector.Companion.getApplicationComponent().clubPrefsDataMapper()).putBoolean(
                "feature.enable_coaches_coach_all_clients", !VelratoAppBase.prefs.getBoolean("feature.enable_coaches_coach_all_clients", false));
        assertEquals(0, CoachingAccessLoginTest.count(app, plan, "70"));

        // the coach pulls the emptied client list to refresh it, then opens Cleo again
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, new Intent(app, CoachHomeActivity.class)).setup().visible().get();
        waitFor(() -> SyncWorkersBackendTest.syncsEnded(app));
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CoachHomeClientListFragment) {
                ((CoachHomeClientListFragment) fragment).presenter.requestUpdateClientsList();
            }
        }
        waitFor(() -> SyncWorkersBackendTest.syncsEnded(app) && CoachingAccessLoginTest.count(app, "SELECT COUNT(*) FROM coach_client WHERE member_id = ?", "61") == 1);
        openClient(app, 0);
        assertEquals("push-ups", 1, CoachingAccessLoginTest.count(app, pushUp, "901"));
        assertEquals("plans", 1, CoachingAccessLoginTest.count(app, plan, "70"));
    }

    /** The texts of the calendar's day rows. */
    private static List<String> rows(CalendarWidget calendar) {
        return texts(calendar.findViewById(R.id.list), new ArrayList<>());
    }

    private static List<String> names(List<String> rows) {
        List<String> names = new ArrayList<>(rows);
        names.retainAll(List.of("Push-up", "Squat", "Plank"));
        return names;
    }
}
