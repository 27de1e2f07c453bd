/*
 * Tests the days interactor against a fixed two-day setup. setUp fills the day cards, then calls
 * updateDays with per-day list items and activity groups. Each test starts with day 0 holding
 * squat and lunge and day 1 holding run, and only day 1 has list items. The tests select a day,
 * then check the cards' selected flags, the selected day's activities and items, and how a list of
 * items maps back to activities.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.common.data.unit.Distance;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Velocity;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.conversion.Duration;
import velrato.android.common.presentation.adapter.ListItem;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem;

/** The workout editor's days: the day cards, the selected day and the activities planned on it. */
public class WorkoutEditorDaysInteractorTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh interactor
     * and fresh activities.
     */
    private final WorkoutEditorDaysInteractor days = new WorkoutEditorDaysInteractor();
    /**
     * The local ids 11, 12 and 13 tell the activities apart, and the second argument is the plan
     * day: squat and lunge are on day 0, run on day 1.
     */
    private final Activity squat = activity(11L, 0);
    private final Activity lunge = activity(12L, 0);
    private final Activity run = activity(13L, 1);

    /**
     * Only the local id and the plan day index vary; every other constructor argument is the same
     * for each activity.
     */
    private static Activity activity(long localId, int planDayIndex) {
        return new Activity(localId, null, 100L + localId, 1L, 60, null, new Duration(0, 0, 0, 0), false, 0,
                new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), 5L, null, null, null,
                planDayIndex, 0, null, Timestamp.Factory.fromSeconds(0), Collections.<StrengthSet>emptyList(),
                SetType.REPS, null, null, null, null, false, null, null, null, false, false);
    }

    /**
     * The item carries the activity itself and its local id, while its day id is passed
     * separately, so a test can state which day an item belongs to.
     */
    private static WorkoutEditorActivityItem item(Activity activity, int dayId) {
        return new WorkoutEditorActivityItem(activity.getLocalId(), activity.getDefinitionRemoteId(), null, 0, "title",
                null, null, false, dayId, 0, activity);
    }

    @Before
    public void setUp() {
        days.getDayListItems().add(new WorkoutEditorDayListItem(0, 1, false));
        days.getDayListItems().add(new WorkoutEditorDayListItem(1, 2, false));
        LinkedHashMap<Integer, List<ListItem>> listItems = new LinkedHashMap<>();
        // Day 0 has no entry in the map, so only day 1 has list items.
        listItems.put(1, Collections.<ListItem>singletonList(item(run, 1)));
        // The outer list holds one group per day: squat and lunge, then run.
        days.updateDays(listItems, Arrays.asList(Arrays.asList(squat, lunge), Collections.singletonList(run)));
    }

    @Test
    public void selectingADayMarksItsCardAndGivesItsActivities() {
        days.selectDay(1);

        assertFalse(((WorkoutEditorDayListItem) days.getDayListItems().get(0)).getSelected());
        assertTrue(((WorkoutEditorDayListItem) days.getDayListItems().get(1)).getSelected());
        assertEquals(Collections.singletonList(run), days.activitiesForSelectedDay());
        assertEquals(1, days.listItemsForSelectedDay().size());
    }

    @Test
    public void selectedItemsAreResolvedInTheDaysOrderAndItemsOfOtherDaysAreDropped() {
        days.selectDay(0);

        // The items arrive in the order lunge, run, squat. The expected result is squat then
        // lunge, which is day 0's own order, and run is left out because its item is on day 1.
        List<Activity> found = days.findActivitiesOfItems(Arrays.asList(item(lunge, 0), item(run, 1), item(squat, 0)));

        assertEquals(Arrays.asList(squat, lunge), found);
    }

    @Test
    public void aDayWithoutActivitiesGivesEmptyListsAndUpdatingDropsVanishedDays() {
        // The update gives one group holding only run. The test then expects day 0 to be empty and
        // day 1 to give run, which matches run's plan day index 1 rather than its position 0 in
        // the outer list.
        days.updateDays(new LinkedHashMap<>(), Collections.singletonList(Collections.singletonList(run)));
        days.selectDay(0);

        assertTrue(days.activitiesForSelectedDay().isEmpty());
        assertTrue(days.listItemsForSelectedDay().isEmpty());
        days.selectDay(1);
        assertEquals(Collections.singletonList(run), days.activitiesForSelectedDay());
    }
}
