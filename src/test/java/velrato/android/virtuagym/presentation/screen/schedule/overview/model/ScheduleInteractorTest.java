/*
 * Checks how ScheduleInteractor narrows one day's events through the ScheduleFilterModel it reads
 * from a ScheduleFilterInteractor, and how it orders the filter sheet's sections. setUp wires the
 * interactor to a fresh filter interactor and keeps that interactor's model in a field. Each test
 * sets id lists on that same model object and then calls filterEvents on the fixed three-event
 * day. Assertions compare ordered id lists, so they also check that kept events keep their input
 * order.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor.FilterType;

/** The club schedule's filter: which events of a day or week stay listed, and the filter sheet's order. */
public class ScheduleInteractorTest {

    private ScheduleInteractor interactor;
    private ScheduleFilterModel filter;

    @Before
    public void setUp() {
        ScheduleFilterInteractor filterInteractor = new ScheduleFilterInteractor();
        // The test holds the same model the filter interactor owns, so setters called on it take
        // effect in the interactor with no further calls.
        filter = filterInteractor.getFilterModel();
        interactor = new ScheduleInteractor();
        interactor.setFilterInteractor(filterInteractor);
    }

    /**
     * Builds a minimal event in which only the id, schedule id, location id and instructors vary,
     * all at one start time. Each instructor gets the member id in both of its id slots, so the
     * filter sees the same number whichever slot it reads.
     */
    private static ScheduleEvent event(String id, int scheduleId, String locationId, long... instructorMemberIds) {
        List<ScheduleEvent.Instructor> instructors = new ArrayList<>();
        for (long memberId : instructorMemberIds) {
            instructors.add(new ScheduleEvent.Instructor(memberId, memberId, "Coach " + memberId, ""));
        }
        Timestamp start = Timestamp.Factory.fromSeconds(1_700_000_000L);
        return new ScheduleEvent(null, id, 0, null, null, "Hall", locationId, null, true, start, start, false, false,
                false, 20, false, null, null, false, false, false, true, false, false, null, null, true, scheduleId,
                instructors, null, false);
    }

    private List<String> ids(List<ScheduleEvent> events) {
        List<String> ids = new ArrayList<>();
        for (ScheduleEvent event : events) {
            ids.add(event.getEventId());
        }
        return ids;
    }

    /**
     * Three events cover the cases: yoga (schedule 1, location 10, instructor 5), spin (schedule
     * 2, location 11, instructor 6) and hiit (schedule 2, no location, instructors 5 and 6).
     */
    private final List<ScheduleEvent> day = Arrays.asList(
            event("yoga", 1, "10", 5L), event("spin", 2, "11", 6L), event("hiit", 2, null, 5L, 6L));

    @Test
    public void withoutFiltersEveryEventStays() {
        assertEquals(Arrays.asList("yoga", "spin", "hiit"), ids(interactor.filterEvents(day)));
    }

    @Test
    public void anyIdOfOneFilterMatchesButEveryActiveFilterMustMatch() {
        // Types {1,2} let all three events pass by schedule id. Instructor {6} then drops yoga,
        // whose only instructor is 5, while hiit stays because one of its two instructors matches.
        filter.setEventTypeIds(Arrays.asList(1L, 2L));
        filter.setInstructorIds(Collections.singletonList(6L));

        assertEquals(Arrays.asList("spin", "hiit"), ids(interactor.filterEvents(day)));
    }

    @Test
    public void aLocationFilterDropsEventsWithoutLocationAndAnActivityFilterThoseWithoutActivity() {
        // Location {11} keeps only spin, since yoga is at 10 and hiit's null location does not
        // count as a match.
        filter.setLocationIds(Collections.singletonList(11L));
        assertEquals(Collections.singletonList("spin"), ids(interactor.filterEvents(day)));

        // An empty list switches the location filter off. Activity 99 then matches none of the
        // events built above, so the result is empty.
        filter.setLocationIds(Collections.<Long>emptyList());
        filter.setActivityIds(Collections.singletonList(99L));
        assertEquals(Collections.<String>emptyList(), ids(interactor.filterEvents(day)));
    }

    @Test
    public void filterSectionsWithASelectionComeFirst() {
        Map<FilterType, List<BottomSheetFilterOptionItem>> options = interactor.getFilterInteractor().getFilterOptions();
        // options is the filter interactor's own map, changed in place. The last argument is true
        // only for the instructor item, so that section alone has a selection.
        options.put(FilterType.SCHEDULE_CATEGORY, Arrays.asList(new BottomSheetFilterOptionItem(1L, null, null, "Yoga", false)));
        options.put(FilterType.ACTIVITY, Arrays.asList(new BottomSheetFilterOptionItem(2L, null, null, "Spin", false)));
        options.put(FilterType.INSTRUCTOR, Arrays.asList(new BottomSheetFilterOptionItem(3L, null, null, "Anna", true)));

        // Only the key order is checked: the selected INSTRUCTOR section moves first, while the
        // two unselected sections keep SCHEDULE_CATEGORY before ACTIVITY.
        List<FilterType> order = new ArrayList<>(interactor.getFilterSections().keySet());

        assertEquals(Arrays.asList(FilterType.INSTRUCTOR, FilterType.SCHEDULE_CATEGORY, FilterType.ACTIVITY), order);
    }
}
