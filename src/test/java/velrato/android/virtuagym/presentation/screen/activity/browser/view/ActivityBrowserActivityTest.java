/*
 * Drives the activity browser end to end under Robolectric against the backend that
 * StoredDefinitions starts once for the class, logging in again before each test so the browser's
 * list is filled from the synced definitions. Each test opens the browser the way the app does: a
 * plain host screen calls its navigator, and the intent that call starts is captured and built
 * into the browser. It then waits with idleUntil for the list or the empty view to settle before
 * asserting. The first test narrows the list through the muscle-group sheet, and the second
 * searches for text that matches nothing.
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.idleUntil;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment;
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The activity browser as the explore card and the search deep link open it, over the definitions that the login synced. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityBrowserActivityTest {

    /**
     * Bare host activity, needed only because its fitnessNavigator field is what starts the
     * browser.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    /**
     * Shared by both tests: started before the first test and closed after the last, so the login
     * in setUp runs against the same backend each time.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StoredDefinitions.startBackend(ActivityBrowserActivityTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Runs before every test, so each browser opens with the definitions of a fresh login.
     */
    @Before
    public void setUp() throws Exception {
        StoredDefinitions.logInOnTheBackend();
    }

    /**
     * Opens the browser with a flow config planned for now that allows distance; a null query
     * opens it unfiltered and a string opens it as a search.
     */
    private static ActivityBrowserActivity open(String query) {
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        ActivityFlowConfig.Builder builder = new ActivityFlowConfig.Builder();
        builder.withPlannedFor(Timestamp.Factory.now());
        builder.setAllowsDistance(true);
        // The navigator only starts an intent; nothing is shown until that intent is built into an
        // activity below.
        screen.fitnessNavigator.openActivityBrowser(builder.build(), query);
        // Takes the intent that the navigator just started off the application's queue, so the
        // queue is empty for later checks.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs create, start and resume, and visible() attaches the window so views are
        // laid out and can be tapped.
        return Robolectric.buildActivity(ActivityBrowserActivity.class, intent).setup().visible().get();
    }

    /**
     * Item count of the browser's list adapter; it is polled while the list loads.
     */
    private static int listed(ActivityBrowserActivity browser) {
        return ((RecyclerView) browser.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    @Test
    public void theStoredActivitiesAreListedAndATappedMuscleGroupFiltersThem() throws Exception {
        ActivityBrowserActivity browser = open(null);
        // The list fills in the background, so the test idles until all four stored definitions
        // are listed before asserting.
        idleUntil(() -> listed(browser) == 4);
        assertEquals(4, listed(browser));

        Finger.tap(browser.findViewById(R.id.muscle_filter_button));
        // The filter sheet is added as a fragment, so the test waits until the fragment manager
        // holds one before reading it.
        idleUntil(() -> !browser.getSupportFragmentManager().getFragments().isEmpty());
        // The sheet is the first and only fragment at this point, which makes index 0 the filter
        // sheet.
        FilterMuscleGroupBottomSheetFragment sheet =
                (FilterMuscleGroupBottomSheetFragment) browser.getSupportFragmentManager().getFragments().get(0);
        SelectMuscleGroupPresenter muscles =
                ((RotatingSelectMuscleGroupView) sheet.requireView().findViewById(R.id.select_muscle_group)).getPresenter();
        // What a tap on the front figure's touch colour (man_front_touch) gives.
        String key = muscles.getFrontColours().get("ff4bd857");
        // Calls the click listener directly with the key and its display name, just as a tap on
        // that area of the figure would.
        muscles.getView().getMuscleGroupClickedListener().onMuscleGroupClicked(key, muscles.getMuscleGroupNames().get(key));
        // Filtering is asynchronous; of the four listed definitions only one matches the chosen
        // group.
        idleUntil(() -> listed(browser) == 1);

        assertEquals(1, listed(browser));
        // The filter button's title changes to the chosen group's name.
        assertEquals("Chest", ((TextView) browser.findViewById(R.id.muscle_filter_button).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aSearchWithoutResultsShowsTheNoContentView() throws Exception {
        // The query "zzz" matches no stored definition, so the list stays empty.
        ActivityBrowserActivity browser = open("zzz");
        idleUntil(() -> browser.findViewById(R.id.no_content).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, browser.findViewById(R.id.no_content).getVisibility());
        // open() has already taken the browser's own intent, so any intent left on the queue would
        // have been started by the empty search itself.
        assertNull("no client picker opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
