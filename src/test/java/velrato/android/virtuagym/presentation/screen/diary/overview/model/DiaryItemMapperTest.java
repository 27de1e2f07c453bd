/*
 * Tests the rows DiaryItemMapper builds for one day from that day's activity groups and a map from
 * plan local id to the plan's day timestamps. The mapper's suspend function is called inside a
 * coroutine block and awaited, so each test gets a plain row list. The tests check the optional
 * date header that comes first, the kind of each row, that unfinished rows come before done ones,
 * the plan's "n of m" day numbering and day name, and each row's full-grid flag.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Test;

import velrato.android.activity_core.domain.model.activity.ExternalOrigin;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.adapter.ListItem;

/** The diary's rows for one day, built from the day's activity groups: kinds, order and grid layout. */
public class DiaryItemMapperTest {

    /**
     * The day in epoch millis at the start of the day; it keys the groups map and is the base for
     * the plan-day arithmetic.
     */
    private static final long DAY = Timestamp.Factory.fromMillis(1_700_000_000_000L).startOfDay().getTimeInMillis();
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    /**
     * Builds a group for DAY in which only the counts, the external origin, the two step totals
     * and the plan local id vary; the plan's day names are always ["Leg day", "Arm day"].
     */
    private static DiaryDayActivityGroup group(int single, int inPlan, int done, int external, String origin,
                                               int goSteps, int fitSteps, long planLocalId) {
        List<String> none = Collections.emptyList();
        return new DiaryDayActivityGroup(Timestamp.Factory.fromMillis(DAY), single, none, "Squat", inPlan, done,
                external, none, "Run", origin, goSteps, 0, fitSteps, 0, planLocalId, 0L, "Plan", "thumb",
                Arrays.asList("Leg day", "Arm day"), "", 1, Collections.<Long>emptyList(), Collections.<Long>emptyList(), 0,
                null, false);
    }

    /**
     * The cast is unchecked because await returns Object.
     */
    @SuppressWarnings("unchecked")
    private static List<ListItem> map(List<DiaryDayActivityGroup> groups, Map<Long, Set<Long>> plans, boolean header)
            throws InterruptedException {
        DiaryItemMapper mapper = new DiaryItemMapper();
        // A Kotlin suspend lambda seen from Java: the continuation c is passed as the mapper's
        // last argument, the event map is empty, and the only groups entry is keyed by DAY.
        Function2<CoroutineScope, Continuation<? super Object>, Object> block = (scope, c) ->
                mapper.mapToDiaryDayItems(DAY, Collections.<Long, List<DiaryEventItem>>emptyMap(),
                        Collections.singletonMap(DAY, groups), plans, null, header, false, c);
        return (List<ListItem>) await(block);
    }

    @Test
    public void aPlanDayBecomesAWorkoutRowUnderTheDateHeader() throws Exception {
        // The plan's days are DAY−1, DAY and DAY+2, so DAY is the second of three: the row should
        // read 2 of 3 and take the name at index 1.
        Set<Long> planDays = new LinkedHashSet<>(Arrays.asList(DAY - ONE_DAY, DAY, DAY + 2 * ONE_DAY));
        // The group's plan local id 5L matches the map key. With 4 in plan and 1 done, the workout
        // is not done.
        List<ListItem> rows = map(Arrays.asList(group(0, 4, 1, 0, null, 0, 0, 5L)),
                Collections.singletonMap(5L, planDays), true);

        // One group with only plan activities gives the header plus a single workout row.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof DiaryHeaderItem);
        DiaryWorkoutItem workout = (DiaryWorkoutItem) rows.get(1);
        assertEquals(2, workout.getPlanCurrentDay());   // second of the plan's three days, 1-based
        assertEquals(3, workout.getPlanTotalDays());
        assertEquals("Arm day", workout.getDayName());   // the name of the row's plan day (index 1), not the first
        assertFalse(workout.isDone());
        assertFalse(workout.isFullGrid());               // the row right after the header is half width
    }

    @Test
    public void aDayWithoutPlanGetsSingleExternalAndOneStepRowPerSource() throws Exception {
        // There are 2 single activities, 1 done, 1 external activity from "google_fit", 3000 go
        // steps and 5000 fit steps. That gives header, singles, external, go-steps and fit-steps
        // rows: 5 in all.
        List<ListItem> rows = map(Arrays.asList(group(2, 0, 1, 1, "google_fit", 3000, 5000, 0L)),
                Collections.<Long, Set<Long>>emptyMap(), true);

        assertEquals(5, rows.size());
        assertTrue(rows.get(0) instanceof DiaryHeaderItem);
        assertTrue(rows.get(1) instanceof DiarySingleActivitiesItem);   // unfinished rows before done ones
        DiaryExternalActivitiesItem external = (DiaryExternalActivitiesItem) rows.get(2);
        // The origin string "google_fit" comes out as ExternalOrigin.GOOGLE_FIT.
        assertEquals(ExternalOrigin.GOOGLE_FIT, external.getExternalOrigin());
        // The step rows come one per source with a nonzero total, go steps before fit steps.
        assertEquals(ExternalOrigin.NEO_HEALTH_GO, ((DiaryStepsItem) rows.get(3)).getExternalOrigin());
        assertEquals(ExternalOrigin.GOOGLE_FIT, ((DiaryStepsItem) rows.get(4)).getExternalOrigin());
        assertEquals(5000, ((DiaryStepsItem) rows.get(4)).getSteps());
        assertFalse(((DiaryDayItem) rows.get(1)).isFullGrid());
        // The singles row is half width and the external row right after it is full width.
        assertTrue(((DiaryDayItem) rows.get(2)).isFullGrid());
    }

    @Test
    public void doneRowsSortAfterUnfinishedOnesWhateverTheirKind() throws Exception {
        // The input puts the fully done plan (3 of 3) before the open singles, yet the output
        // below reverses them.
        DiaryDayActivityGroup donePlan = group(0, 3, 3, 0, null, 0, 0, 5L);
        DiaryDayActivityGroup openSingles = group(2, 0, 0, 0, null, 0, 0, 0L);
        // The plan map is empty, so the workout row cannot number its plan days.
        List<ListItem> rows = map(Arrays.asList(donePlan, openSingles), Collections.<Long, Set<Long>>emptyMap(), true);

        assertEquals(3, rows.size());
        assertTrue(rows.get(1) instanceof DiarySingleActivitiesItem);
        DiaryWorkoutItem workout = (DiaryWorkoutItem) rows.get(2);
        assertTrue(workout.isDone());
        assertEquals(0, workout.getPlanCurrentDay());    // no plan days known: no "n of m"
        assertEquals(0, workout.getPlanTotalDays());
    }

    @Test
    public void withoutDateHeaderNoRowIsFullGridAndAnEmptyDayGivesNothing() throws Exception {
        // There is no header this time; 1 external activity and 800 fit steps give exactly two
        // rows.
        List<ListItem> rows = map(Arrays.asList(group(0, 0, 0, 1, null, 0, 800, 0L)),
                Collections.<Long, Set<Long>>emptyMap(), false);

        assertEquals(2, rows.size());
        for (ListItem row : rows) {
            assertFalse(((DiaryDayItem) row).isFullGrid());
        }
        // An empty group list maps to no rows at all.
        assertTrue(map(Collections.<DiaryDayActivityGroup>emptyList(), Collections.<Long, Set<Long>>emptyMap(), false)
                .isEmpty());
    }
}
