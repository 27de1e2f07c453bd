/*
 * Feeds fixed JSON bodies to the three schedule response parsers and checks the models they yield.
 * The event detail parser reads a single result object into a one-element list, including nulls,
 * nested instructors and the external link. The event list and schedule list parsers read a result
 * array in order. A missing result, a body that is not JSON, or a null response each give an empty
 * list rather than an exception. Every body is wrapped by the same helper, so only the body text
 * differs between cases.
 */
package velrato.android.virtuagym.domain.api.schedule.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.common.data.api.response.ApiResponse;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel;
import velrato.android.virtuagym.domain.model.schedule.ScheduleJsonModel;

/** Schedule API responses read into their models: event details, schedule lists, and bodies that cannot be read. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ScheduleResponseParsersTest {

    /**
     * Status 200, method and URL stay fixed, so each test varies only the body text handed to the
     * parser.
     */
    private static ApiResponse response(String body) {
        return new ApiResponse(200, "OK", body, "GET", "https://api.example/club/5/event/e1/details");
    }

    /**
     * The event covers JSON nulls, an unknown nested key the parser has to skip, one instructor
     * with distinct user_id and member_id, and an external link. Its event_end is 3600 past
     * event_start.
     */
    private static final String EVENT = "{\"event_id\":\"e1\",\"activity_id\":12,\"event_start\":1700000000,"
            + "\"event_end\":1700003600,\"is_full\":true,\"joined\":1,\"bookable_before_duration\":null,"
            + "\"class_location\":null,\"schedule_id\":9,\"cancel_time_msg\":\"2h before\",\"unknown\":{\"x\":[1,2]},"
            + "\"instructors\":[{\"user_id\":3,\"member_id\":4,\"name\":\"Ann\",\"picture\":\"a.png\"}],"
            + "\"external_link\":{\"title\":\"Zoom\",\"url\":\"https://zoom.example/j\",\"is_visible_before_booking\":true}}";

    @Test
    public void eventDetailResponseGivesItsOneEventWithInstructorsAndLink() {
        // The detail endpoint's result is one object, not an array, yet the parser still returns a
        // list.
        List<ScheduleEventJsonModel> events = new ScheduleEventDetailApiResponseParser()
                .parse(response("{\"statuscode\":200,\"result\":" + EVENT + "}"));

        assertEquals(1, events.size());
        ScheduleEventJsonModel event = events.get(0);
        assertEquals("e1", event.getEventId());
        assertEquals(12, event.getActivityId());
        assertEquals(1700003600, event.getEventEnd());
        assertTrue(event.isFull());
        assertEquals(1, event.getJoined());
        assertEquals(9, event.getScheduleId());
        assertEquals("2h before", event.getCancelTimeMsg());
        // JSON null must come out as Java null, not as an empty string or a default object.
        assertNull(event.getBookableBeforeDuration());
        assertNull(event.getClassLocation());
        assertEquals("Ann", event.getInstructors().get(0).getName());
        // member_id (4) differs from user_id (3), so reading the wrong key would fail here.
        assertEquals(4, event.getInstructors().get(0).getMemberId());
        assertEquals("https://zoom.example/j", event.getExternalLink().getUrl());
        assertTrue(event.getExternalLink().isVisibleBeforeBooking());
    }

    @Test
    public void anInstructorWithoutAPictureStillGivesTheEvent() {
        // The instructor has no user_id and a null picture; the event must still be produced
        // rather than dropped.
        List<ScheduleEventJsonModel> events = new ScheduleEventDetailApiResponseParser().parse(response(
                "{\"statuscode\":200,\"result\":{\"event_id\":\"e3\",\"instructors\":[{\"member_id\":4,\"name\":\"Ann\",\"picture\":null}]}}"));

        assertEquals(1, events.size());
        assertEquals("Ann", events.get(0).getInstructors().get(0).getName());
    }

    @Test
    public void eventListAndScheduleListResponsesKeepTheirOrder() {
        // The second event has only an event_id, so every other field falls back to its default.
        List<ScheduleEventJsonModel> events = new ScheduleEventApiResponseParser()
                .parse(response("{\"result\":[" + EVENT + ",{\"event_id\":\"e2\"}]}"));
        assertEquals("e1", events.get(0).getEventId());
        assertEquals("e2", events.get(1).getEventId());
        // A missing is_full reads as false.
        assertFalse(events.get(1).isFull());

        List<ScheduleJsonModel> schedules = new ScheduleApiResponseParser()
                .parse(response("{\"result\":[{\"schedule_id\":7,\"name\":\"Yoga\",\"order\":2,\"deleted\":0}]}"));
        assertEquals(1, schedules.size());
        assertEquals(7L, schedules.get(0).getScheduleId());
        assertEquals("Yoga", schedules.get(0).getName());
    }

    @Test
    public void missingResultBrokenBodyAndNoResponseGiveNoModels() {
        // The body has a status but no result key; an empty list comes back.
        assertTrue(new ScheduleEventDetailApiResponseParser().parse(response("{\"statuscode\":404}")).isEmpty());
        // An HTML body cannot be parsed as JSON and also yields an empty list rather than an
        // exception.
        assertTrue(new ScheduleEventApiResponseParser().parse(response("<html>busy</html>")).isEmpty());
        // A null response, with no body at all, is handled the same way.
        assertTrue(new ScheduleApiResponseParser().parse(null).isEmpty());
    }
}
