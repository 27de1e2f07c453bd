/*
 * Follows an activity definition from its detail screen to the screens that it opens, all under
 * Robolectric against the backend started once for the class. Each test logs in, opens the detail
 * screen through a navigator or the explore card, and takes each next screen from the
 * started-intent queue with nextStarted, building it by hand. Results travel back the way Android
 * would deliver them, through receiveResult with the editor's or the detail's result intent. The
 * tests wait with idleUntil for data loaded in the background, then check the text and on-screen
 * layout of the instructions, the history graph and list, a stored personal note, and the rest
 * picker's arrows.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.idleUntil;
import static velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragmentTest.onScreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig;
import velrato.android.backend.BackendStandIn;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityRestSelectionBottomSheetFragment;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupJoinAndProfileTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.widget.activity.explore.view.ActivitiesExploreCard;
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.pro.sportgooi.R;

/** An activity opened from the browser, with its instructions and the history of the times it was done. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityDetailActivityTest {

    /**
     * Bare host activity whose fitnessNavigator opens the detail screen by its definition id.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    /**
     * Pops the next intent that any activity started, so each call consumes one intent and returns
     * null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns 0 while the list has no adapter yet, so it can be polled before the screen binds its
     * data.
     */
    private static int listed(Activity screen, int list) {
        RecyclerView view = screen.findViewById(list);
        // A null adapter means the list is not bound yet; counting it as empty lets idleUntil keep
        // waiting instead of throwing.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    /** The screen's menu reads the definition that its presenter loads in the background. */
    private static boolean definitionLoaded(ActivityDetailActivity detail) {
        // The presenter's definition is a Kotlin late-initialised property, so reading it before
        // the background load sets it throws instead of returning null.
        try {
            return detail.presenter.getActivityDefinition() != null;
        } catch (kotlin.UninitializedPropertyAccessException notYet) {
            return false;
        }
    }

    /**
     * Opened in startBackend and closed in stopBackend, shared by every test in the class.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StoredDefinitions.startBackend(ActivityDetailActivityTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void anActivityShowsItsInstructionsAndItsHistory() throws Exception {
        // the definition with its instructions, and the two times the client did it, come from the platform
        StoredDefinitions.logInOnTheBackend();
        // The host only supplies the navigator; the detail for definition 55 opens with an empty
        // flow config.
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        screen.fitnessNavigator.openActivityDetailById(55, new ActivityFlowConfig.Builder().build());
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, nextStarted()).setup().visible().get();
        // Both conditions are needed: the history widget shows once past entries load, and the
        // instructions menu item below reads the loaded definition.
        idleUntil(() -> detail.findViewById(R.id.history_widget).getVisibility() == View.VISIBLE && definitionLoaded(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.history_widget).getVisibility());

        // Clicking the menu item starts the instructions screen, which comes off the queue next.
        shadowOf(detail).clickMenuItem(R.id.menu_item_instructions);
        Intent instructions = nextStarted();
        assertEquals(ActivityInstructionsActivity.class.getName(), instructions.getComponent().getClassName());
        ActivityInstructionsActivity steps = Robolectric.buildActivity(ActivityInstructionsActivity.class, instructions).setup().get();
        // The instructions list binds in the background; the definition has two instruction steps.
        idleUntil(() -> listed(steps, R.id.instructions_list) == 2);
        assertEquals(2, listed(steps, R.id.instructions_list));

        // the user scrolls down to the history and sees the link to it on the screen
        TextView seeHistory = detail.findViewById(R.id.see_history);
        // Scrolls the detail until the link is in view, as a user would, before checking that it
        // is visible and tapping it.
        seeHistory.requestRectangleOnScreen(new Rect(0, 0, seeHistory.getWidth(), seeHistory.getHeight()), true);
        // getGlobalVisibleRect returns true only when part of the view is actually visible in the
        // window.
        assertTrue(seeHistory.getGlobalVisibleRect(new Rect()));
        assertEquals("See history", seeHistory.getText().toString());
        Finger.tap(seeHistory);
        Intent history = nextStarted();
        assertEquals(ActivityHistoryActivity.class.getName(), history.getComponent().getClassName());
        ActivityHistoryActivity past = Robolectric.buildActivity(ActivityHistoryActivity.class, history).setup().visible().get();
        // Waits for both past entries to be bound in the horizontal graph list.
        idleUntil(() -> listed(past, R.id.activity_history_horizontal_list) == 2);
        assertEquals(2, listed(past, R.id.activity_history_horizontal_list));

        // the history: its toolbar on top, the graph under it, then the dropdown with the metric that the graph shows
        Toolbar toolbar = past.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals("History", toolbar.getTitle().toString());
        // Layout checks use each view's rectangle on the screen: the toolbar starts at the top,
        // and each later element starts below the bottom of the one before.
        assertEquals(0, onScreen(toolbar).top);
        RecyclerView graph = past.findViewById(R.id.activity_history_horizontal_list);
        TextView metric = past.findViewById(R.id.dropdown_value);
        assertTrue(onScreen(toolbar).bottom <= onScreen(graph).top && onScreen(graph).bottom <= onScreen(metric).top);
        assertEquals("Estimated one-rep max", metric.getText().toString());
        // the bench press's metrics, each row in words; the total weight picked: each time's reps times its weight
        Finger.tap(past.findViewById(R.id.dropdown));
        // The dropdown's choices are shown in a popup window; its content view holds one row per
        // metric.
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> metrics = new ArrayList<>();
        // Each row's label is read from its android.R.id.title text.
        for (int i = 0; i < rows.getChildCount(); i++) metrics.add(((TextView) rows.getChildAt(i).findViewById(android.R.id.title)).getText().toString());
        assertEquals(List.of("Estimated one-rep max", "Total reps", "Total weight", "Total seconds", "Max reps", "Max weight", "Max seconds"), metrics);
        // Picks the row by its label, so the assertion does not depend on the row's position.
        Finger.tap(rows.getChildAt(metrics.indexOf("Total weight")));
        // Lets the main looper run for a second so the metric change reaches the graph and the
        // dropdown text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("Total weight", metric.getText().toString());
        // 12 x 20 kg six weeks ago, 12 x 22 and 10 x 24 kg last week: two narrow bars side by side on the screen, the
        // later higher
        View first = graph.getChildAt(0), second = graph.getChildAt(1);
        // The earlier bar's total weight is 12 reps times 20 kg, which is 240.
        assertEquals("240", ((TextView) first.findViewById(R.id.bar_value)).getText().toString());
        // The later bar adds both of last week's sets: 12 × 22 = 264 and 10 × 24 = 240, for 504.
        assertEquals("504", ((TextView) second.findViewById(R.id.bar_value)).getText().toString());
        View lower = first.findViewById(R.id.bar_progress), higher = second.findViewById(R.id.bar_progress);
        // Bar heights are in proportion to the totals: 240 / 504 ≈ 0.476, within 0.02.
        assertEquals(240f / 504, (float) lower.getHeight() / higher.getHeight(), 0.02f);
        // Each bar is narrower than a quarter of the graph, the earlier one lies fully left of the
        // later one, and both fit inside the graph's width.
        assertTrue(higher.getWidth() < graph.getWidth() / 4 && onScreen(first).right <= onScreen(second).left
                && onScreen(second).right <= graph.getWidth());

        // the list under it, last week first: its date, the day over the month, beside its sets, each set on one row
        // that reads its number, reps and weight from left to right on the screen
        View lastWeek = ((RecyclerView) past.findViewById(R.id.activity_history_vertical_list)).getChildAt(0);
        // The first row of the vertical list is the latest entry; its day label has to sit above
        // its month label.
        Rect day = onScreen(lastWeek.findViewById(R.id.date_day)), month = onScreen(lastWeek.findViewById(R.id.date_month));
        assertTrue(day.bottom <= month.top);
        ViewGroup sets = lastWeek.findViewById(R.id.sets);
        List<String> read = new ArrayList<>();
        // Every set row has to lie right of the month label, with number, reps and weight in that
        // order left to right and inside the window's width.
        for (int i = 0; i < sets.getChildCount(); i++) {
            TextView number = sets.getChildAt(i).findViewById(R.id.set_number), reps = sets.getChildAt(i).findViewById(R.id.set_amount),
                    weight = sets.getChildAt(i).findViewById(R.id.set_weight);
            assertTrue(month.right <= onScreen(number).left && onScreen(number).right <= onScreen(reps).left
                    && onScreen(reps).right <= onScreen(weight).left && onScreen(weight).right <= past.getWindow().getDecorView().getWidth());
            // Each text is shown on one line, and all three share the set number's top edge, so
            // the set reads as a single row.
            for (TextView text : List.of(number, reps, weight)) assertTrue(text.isShown() && text.getLineCount() == 1 && onScreen(text).top == onScreen(number).top);
            read.add(number.getText() + " " + reps.getText() + " " + weight.getText());
        }
        // Last week's two sets as read from the screen, in set order.
        assertEquals(List.of("Set 1 12 x 22 kg", "Set 2 10 x 24 kg"), read);

        // six weeks ago is another month: last week's month's label closes its rows, under last week's row and over
        // the line that parts it from the earlier month's row
        View earlier = ((RecyclerView) past.findViewById(R.id.activity_history_vertical_list)).getChildAt(1);
        // The month label belongs to the last row of its month, so it sits in last week's item.
        TextView label = lastWeek.findViewById(R.id.label);
        // The divider's second child is the line that separates last week's month from the earlier
        // month.
        View line = ((ViewGroup) lastWeek.findViewById(R.id.divider)).getChildAt(1);
        // The label begins with the same month text that last week's date shows.
        assertTrue(label.isShown() && label.getText().toString().startsWith(((TextView) lastWeek.findViewById(R.id.date_month)).getText().toString()));
        // Vertical order: last week's card, then the month label, then the dividing line, then the
        // earlier row's day.
        assertTrue(onScreen(lastWeek.findViewById(R.id.activity_info_card)).bottom <= onScreen(label).top && onScreen(label).bottom <= onScreen(line).top
                && onScreen(line).bottom <= onScreen(earlier.findViewById(R.id.date_day)).top);
    }

    @Test
    public void aNoteTypedForAnActivityAddedFromExploreIsStoredWithItAndShownAgain() throws Exception {
        // Keeps the application returned by the login, which is needed later for its
        // started-activity queue and for going online.
        Virtuagym app = StoredDefinitions.logInOnTheBackend();
        // Sets the list display density preference before the home screen starts, so the screen
        // reads it on creation.
        velrato.android.common.VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The explore card is built directly on the home screen, and its presenter's
        // activitySelected(55) starts the detail as a tap on that card would.
        new ActivitiesExploreCard(home, Robolectric.buildAttributeSet().build()).cardPresenter.activitySelected(55);
        Intent opened = nextStarted();
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, opened).setup().visible().get();
        // The add-note row only appears once the definition has loaded, so both are awaited.
        idleUntil(() -> definitionLoaded(detail) && detail.findViewById(R.id.add_note_container).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.add_note_container).getVisibility());
        scrollAndTap(detail.findViewById(R.id.add_note_container));
        // The editor is started for a result, so its intent comes from the detail's result queue
        // and not from nextStarted.
        Intent editing = shadowOf(detail).getNextStartedActivityForResult().intent;
        ActivityEditorActivity editor = Robolectric.buildActivity(ActivityEditorActivity.class, editing).setup().get();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.note_container).getVisibility());
        ((EditText) editor.findViewById(R.id.note_text)).setText("Knees out");
        editor.finish();
        // Finishing the editor does not deliver its result under Robolectric, so the result intent
        // is handed to the detail by hand.
        shadowOf(detail).receiveResult(editing, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The detail takes the note from the editor's result and shows it as the personal note.
        idleUntil(() -> "Knees out".contentEquals(((TextView) detail.findViewById(R.id.personal_note_text)).getText()));

        // added for the day the date picker confirms: the home screen stores it and opens the day
        Finger.tap(detail.findViewById(R.id.action_button));
        idleUntil(() -> false);
        // The date picker is found by type among the detail's fragments, because other fragments
        // can be attached as well.
        MonthCalendarBottomSheetFragment picker = (MonthCalendarBottomSheetFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(it -> it instanceof MonthCalendarBottomSheetFragment).findFirst().get();
        Finger.tap(picker.requireView().findViewById(R.id.action_button));
        // Clears earlier intents so that the next one seen is the one that the home screen starts
        // after receiving the result.
        shadowOf(app).clearNextStartedActivities();
        // Delivers the detail's result to the home screen under the intent that started the
        // detail, which makes the home screen store the activity and open the day.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // Peeks instead of popping so that nextStarted below still gets the intent.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dayOpened = nextStarted();
        assertEquals(TrainingDetailsActivity.class.getName(), dayOpened.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<TrainingDetailsActivity> day =
                Robolectric.buildActivity(TrainingDetailsActivity.class, dayOpened).setup();
        // The day's diary items load in the background; the stored activity becomes the first
        // item.
        idleUntil(() -> !day.get().presenter.listOfDiaryItems().isEmpty());
        // The note only reaches storage after the app goes online and the day screen is paused, so
        // the wait that follows can then succeed.
        CoachingAccessLoginTest.goOnline(app);
        day.pause();
        CoachingAccessLoginTest.waitFor(() -> CoachingAccessLoginTest.stored("activity").contains("Knees out"));

        velrato.android.activity_core.domain.model.activity.Activity added = day.get().presenter.listOfDiaryItems().get(0).getActivity();
        ActivityFlowConfig.Builder again = new ActivityFlowConfig.Builder();
        again.setAllowsEnergy(true);
        // Opens the detail again for the stored activity by its local id along with definition 55,
        // so the note is read back from what was stored.
        home.fitnessNavigator.openActivityDetail(added.getLocalId(), 55, again.build());
        ActivityDetailActivity reopened = Robolectric.buildActivity(ActivityDetailActivity.class, nextStarted()).setup().visible().get();
        idleUntil(() -> "Knees out".contentEquals(((TextView) reopened.findViewById(R.id.personal_note_text)).getText()));
        assertTrue(CoachingAccessLoginTest.stored("activity").contains("Knees out"));
        assertEquals("Knees out", ((TextView) reopened.findViewById(R.id.personal_note_text)).getText().toString());
        // Tapping the shown note opens the editor for a result again, and its text field starts
        // with the stored note.
        scrollAndTap(reopened.findViewById(R.id.personal_note_container));
        ActivityEditorActivity editAgain = Robolectric.buildActivity(ActivityEditorActivity.class,
                shadowOf(reopened).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Knees out", ((EditText) editAgain.findViewById(R.id.note_text)).getText().toString());
    }

    /** The editor of an activity added from explore: a set's rest tapped opens the rest picker, whose arrows step it. */
    @Test
    public void theRestPickersArrowsChangeASetsRest() throws Exception {
        StoredDefinitions.logInOnTheBackend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the detail of definition 55 from the explore card as the previous test does, then
        // opens the editor from the add-note row.
        new ActivitiesExploreCard(home, Robolectric.buildAttributeSet().build()).cardPresenter.activitySelected(55);
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, nextStarted()).setup().visible().get();
        idleUntil(() -> definitionLoaded(detail) && detail.findViewById(R.id.add_note_container).getVisibility() == View.VISIBLE);
        scrollAndTap(detail.findViewById(R.id.add_note_container));
        ActivityEditorActivity editor = Robolectric.buildActivity(ActivityEditorActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().visible().get();
        // Lets the editor lay out and bind its sets before the rest text is searched for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Finds the set's rest by its visible text "30 s rest" inside the strength editor and taps
        // it to open the rest picker.
        scrollAndTap(GroupJoinAndProfileTest.find(editor.findViewById(R.id.strength_editor_view), "30 s rest"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The rest picker is the fragment of type ActivityRestSelectionBottomSheetFragment, found
        // by type among the editor's fragments.
        View picker = editor.getSupportFragmentManager().getFragments().stream()
                .filter(it -> it instanceof ActivityRestSelectionBottomSheetFragment).findFirst().get().requireView();

        // Two steps forward and one back give one step forward in total.
        Finger.tap(picker.findViewById(R.id.arrow_forward));
        Finger.tap(picker.findViewById(R.id.arrow_forward));
        Finger.tap(picker.findViewById(R.id.arrow_backward));
        // From 30 s, one net step forward shows 0:35, so with equal steps each arrow moves the
        // rest by 5 s.
        assertEquals("0:35", ((TextView) picker.findViewById(R.id.timer)).getText().toString());
    }

    /** A user scrolls the detail until the view is on the screen, then taps it. */
    private static void scrollAndTap(View view) {
        // A short idle first lets pending layout finish, so the view has a width and height to
        // scroll to.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // Scrolls the enclosing scroll views until the whole view is on screen; otherwise the tap
        // could land on a view that is off screen.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Finger.tap(view);
    }
}
