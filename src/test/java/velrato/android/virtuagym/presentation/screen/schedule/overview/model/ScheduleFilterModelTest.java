package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.virtuagym.ProgramStartTest;

/**
 * The schedule filter a deep link carries ("event_types=1,2&activity_ids=7"), parsed into the id
 * lists the schedule screen filters on. Runs with the app (Firebase set up), as a malformed link is
 * reported through Crashlytics.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ScheduleFilterModelTest {

    @Test
    public void aDeepLinksQueryIsParsedIntoTheFilterLists() {
        ScheduleFilterModel model = new ScheduleFilterModel("event_types=1,2&activity_ids=7&instructor_member_ids=40");

        assertEquals(Arrays.asList(1L, 2L), model.getEventTypeIds());
        assertEquals(Collections.singletonList(7L), model.getActivityIds());
        assertEquals(Collections.singletonList(40L), model.getInstructorIds());
        assertTrue(model.hasActiveFilters());
    }

    @Test
    public void noParametersMeanNoActiveFilter() {
        assertFalse(new ScheduleFilterModel(null).hasActiveFilters());
        assertFalse(new ScheduleFilterModel("").hasActiveFilters());
    }

    @Test
    public void nonNumericIdsAndUnknownKeysAreSkipped() {
        ScheduleFilterModel model = new ScheduleFilterModel("event_types=3,abc,,5&colour=red&location_ids=9");

        assertEquals(Arrays.asList(3L, 5L), model.getEventTypeIds());
        // Locations are not taken from a link.
        assertTrue(model.getLocationIds().isEmpty());
    }

    @Test
    public void aMalformedQueryIsReportedAndLeavesNoFilter() {
        ScheduleFilterModel model = new ScheduleFilterModel("event_types=1&garbage");

        assertTrue(model.getEventTypeIds().isEmpty());
        assertFalse(model.hasActiveFilters());
    }
}
