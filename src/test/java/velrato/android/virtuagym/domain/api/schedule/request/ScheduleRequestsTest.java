/*
 * Checks that the schedule request objects build the right API path, version, query and body,
 * without sending anything. The day-event request uses API version 0 with a slashed year/month/day
 * path. Without a day it asks for the event details instead, and a null schedule id leaves the
 * query out. The schedules list uses version 1. Join, leave and the two waiting-list requests put
 * the club id and event guid in their paths and send the reason body.
 */
package velrato.android.virtuagym.domain.api.schedule.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import velrato.android.virtuagym.ProgramStartTest;

import velrato.android.common.data.api.request.ApiRequest;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody;

/** The club schedule requests: their paths, query and API version, and the join/leave bodies. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ScheduleRequestsTest {

    /**
     * Builds the timestamp at 12:00 in the default zone; the month is the zero-based Calendar
     * constant. Noon keeps the instant well inside the given day, so turning it back into a day in
     * the same zone gives that same day.
     */
    private static Timestamp localNoon(int year, int month, int day) {
        return Timestamp.Factory.fromMillis(new GregorianCalendar(year, month, day, 12, 0).getTimeInMillis());
    }

    @Test
    public void dayRequestAsksVersion0ForTheSlashedDateAndSchedule() {
        // The club id, day and schedule id go into the path; the guid is passed too but does not
        // appear in it when a day is given.
        ScheduleDayEventRequestGet request = new ScheduleDayEventRequestGet(5L, localNoon(2024, Calendar.MARCH, 7), 9L, "guid-1");

        assertEquals(ApiRequest.Version.V0, request.getApiVersion());
        // The month constant for March is index 2 but shows as 03, so the path uses one-based
        // months padded to two digits.
        assertEquals("club/5/event/2024/03/07?schedule_id=9", request.getPath());
        String url = request.buildUrl();
        assertTrue(url, url.contains("/api/v0/club/5/event/2024/03/07?schedule_id=9"));
        // Only the presence of the api_key parameter is checked, not its value.
        assertTrue(url, url.contains("api_key="));
    }

    @Test
    public void withoutADayTheEventDetailsAreAskedAndANullScheduleIsLeftOut() {
        // A null day switches to the details path by guid, and a null schedule id drops the query;
        // a non-null one is appended as schedule_id.
        assertEquals("club/5/event/guid-1/details", new ScheduleDayEventRequestGet(5L, null, null, "guid-1").getPath());
        assertEquals("club/5/event/guid-1/details?schedule_id=3", new ScheduleDayEventRequestGet(5L, null, 3L, "guid-1").getPath());
    }

    @Test
    public void schedulesListUsesVersion1() {
        // The no-argument request puts club id 0 in its URL.
        ScheduleRequestGet request = new ScheduleRequestGet();
        assertEquals(ApiRequest.Version.V1, request.getApiVersion());
        assertTrue(request.buildUrl(), request.buildUrl().contains("/api/v1/club/0/schedules"));
    }

    @Test
    public void joinAndLeaveRequestsTargetEventOrWaitingListWithTheReasonBody() throws Exception {
        ScheduleEventJoinRequestBody body = new ScheduleEventJoinRequestBody("late");
        assertEquals("club/5/event/g/join", new ScheduleEventJoinApiRequestPut("g", 5L, body).getPath());
        assertEquals("club/5/event/g/leave", new ScheduleEventLeaveApiRequestPut("g", 5L, body).getPath());
        assertEquals("club/5/event/g/waitinglist/join", new ScheduleEventJoinWaitinglistApiRequestPut("g", 5L, body).getPath());
        assertEquals("club/5/event/g/waitinglist/leave", new ScheduleEventLeaveWaitinglistApiRequestPut("g", 5L, body).getPath());

        // The body was built with only a reason, yet send_email comes out as 1, so the body sets
        // that field itself.
        JSONObject sent = new ScheduleEventJoinApiRequestPut("g", 5L, body).getJsonBody();
        assertEquals(1, sent.getInt("send_email"));
        assertEquals("late", sent.getString("reason"));
    }
}
