/*
 * Tests that the interactor turns a tapped diary row into a started screen. A workout row opens
 * TrainingDetailsActivity in PLAN state and carries the row with it. An external-activities row
 * opens the same screen in EXTERNAL state with no row attached, and a date header starts nothing.
 * When no display density is stored, the onboarding screen opens first, with the details intent
 * packed inside it. Before each test, setUp wires a Navigator to a bare Robolectric activity, and
 * each test reads the intent that activity recorded.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter.DisplayState;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

/** Tapping a diary row opens the day's training details filtered to that row's kind. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class DiaryItemClickInteractorTest {

    /**
     * A fixed instant cut to the start of its day, so every row in these tests gets the same
     * stable date.
     */
    private static final Timestamp DAY = Timestamp.Factory.fromMillis(1_700_000_000_000L).startOfDay();
    private Activity activity;
    private DiaryItemClickInteractor interactor;

    @Before
    public void setUp() {
        // The activity is only created, never set up; the navigator starts screens from it, and
        // its shadow records each started intent.
        activity = Robolectric.buildActivity(Activity.class).get();
        Navigator navigator = new Navigator();
        navigator.setActivity(activity);
        // The density interactor is needed because the last test shows that the stored
        // display-density option decides between onboarding and the details screen.
        navigator.setDisplayDensityInteractor(new TrainingSettingsDisplayDensityInteractor());
        // A stored display density: the training details onboarding was done.
        VelratoAppBase.prefs.getPreferences().edit()
                .putInt("usersettings.activity_list_item_display_density_option", 1).commit();
        // The navigator must be set before onItemClicked, since each click navigates through it.
        interactor = new DiaryItemClickInteractor();
        interactor.setNavigator(navigator);
    }

    /**
     * Returns and consumes the next intent the activity started, or null when it started none.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tappingAWorkoutOpensItsPlanInTheTrainingDetails() {
        // Of this row's values, only the plan instance local id 9L is checked, read back from the
        // intent's serialized copy of the row.
        DiaryWorkoutItem workout = new DiaryWorkoutItem(false, DAY, 4, 1, 0, 9L, 90L, 2, "Strength A", "", 1, 3,
                "Leg day", "", null, false, true, false);

        interactor.onItemClicked(workout);

        Intent intent = started();
        assertEquals(TrainingDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The state travels under "extra_display_state" and the row under
        // "extra_diary_workout_item", as serializable extras.
        assertEquals(DisplayState.PLAN, intent.getSerializableExtra("extra_display_state"));
        assertEquals(9L, ((DiaryWorkoutItem) intent.getSerializableExtra("extra_diary_workout_item")).getPlanInstanceLocalId());
    }

    @Test
    public void tappingExternalActivitiesOpensTheDayFilteredToThemWithoutAnItem() {
        interactor.onItemClicked(new DiaryExternalActivitiesItem(DAY, 2, Collections.<String>emptyList(), "Run", null,
                true, false));

        Intent intent = started();
        assertEquals(DisplayState.EXTERNAL, intent.getSerializableExtra("extra_display_state"));
        // Neither row extra is set: the details screen gets only the day and the EXTERNAL filter.
        assertNull(intent.getSerializableExtra("extra_diary_workout_item"));
        assertNull(intent.getSerializableExtra("extra_diary_single_activities_item"));
    }

    @Test
    public void tappingTheDateHeaderOpensNothing() {
        interactor.onItemClicked(new DiaryHeaderItem(DAY, true, false));

        // A header click starts no activity, so the shadow has nothing queued.
        assertNull(started());
    }

    @Test
    public void withoutAChosenDisplayDensityTheTrainingDetailsOnboardingComesFirst() {
        // Removing the option that setUp stored sends the same click through onboarding instead.
        VelratoAppBase.prefs.getPreferences().edit()
                .remove("usersettings.activity_list_item_display_density_option").commit();

        interactor.onItemClicked(new DiaryExternalActivitiesItem(DAY, 2, Collections.<String>emptyList(), "Run", null,
                true, false));

        Intent intent = started();
        // The onboarding screen is matched by the end of its class name.
        assertTrue(intent.getComponent().getClassName().endsWith("TrainingDetailsOnboardingActivity"));
        // The details intent that would otherwise start is wrapped inside the onboarding intent as
        // the parcelable "extra_forward_intent".
        Intent forward = intent.getParcelableExtra("extra_forward_intent");
        assertEquals(TrainingDetailsActivity.class.getName(), forward.getComponent().getClassName());
    }
}
