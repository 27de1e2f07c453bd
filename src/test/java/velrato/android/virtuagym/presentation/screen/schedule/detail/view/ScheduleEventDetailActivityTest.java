package velrato.android.virtuagym.presentation.screen.schedule.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A class of the member's club schedule, opened as the schedule opens it: booked after the COVID-19
 * confirmation, and a booked class cancelled.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ScheduleEventDetailActivityTest {

    private ApiStub api;

    @Before
    public void logIn() {
        VelratoAppBase.prefs.getPreferences().edit().putString("profile.authtype", "authtype.basicauth")
                .putLong("profile.primary_club", 5L).commit();
        api = ApiStub.install().on("PUT", "/event/ev1/", "{\"result\":{}}");
    }

    private static ScheduleEvent event(boolean joined) {
        long now = Timestamp.Factory.now().getTimeInSeconds();
        ScheduleEvent event = new ScheduleEvent(null, "ev1", 3, Timestamp.Factory.fromSeconds(now - 86_400), null, "Studio 1",
                null, null, true, Timestamp.Factory.fromSeconds(now + 86_400), Timestamp.Factory.fromSeconds(now + 90_000),
                false, false, false, 10, false, 0, null, false, joined, true, true, false, false, null, null, true, 1,
                Collections.emptyList(), null, true);
        event.setActivityName("Spinning");
        return event;
    }

    private static ScheduleEventDetailActivity open(ScheduleEvent event) {
        Intent intent = ScheduleEventDetailActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), event, 5L, "Classes");
        return Robolectric.buildActivity(ScheduleEventDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aBookableClassIsBookedAfterTheCovidConfirmation() throws Exception {
        ScheduleEventDetailActivity screen = open(event(false));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.event_detail_join).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.event_detail_cancel).getVisibility());

        screen.findViewById(R.id.event_detail_join).performClick();
        ShadowActivity.IntentForResult confirmation = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CovidConfirmationActivity.class.getName(), confirmation.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(confirmation.intent, Activity.RESULT_OK, null);

        ApiStub.until(() -> api.find("PUT") != null);
        assertNotNull(api.requests.toString(), api.find("/club/5/event/ev1/join?"));
    }

    @Test
    public void aBookedClassIsCancelled() throws Exception {
        ScheduleEventDetailActivity screen = open(event(true));
        assertEquals(View.GONE, screen.findViewById(R.id.event_detail_join).getVisibility());

        screen.findViewById(R.id.event_detail_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();

        ApiStub.until(() -> api.find("PUT") != null);
        assertNotNull(api.requests.toString(), api.find("/club/5/event/ev1/leave?"));
    }
}
