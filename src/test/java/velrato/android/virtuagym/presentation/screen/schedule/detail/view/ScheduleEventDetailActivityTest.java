package velrato.android.virtuagym.presentation.screen.schedule.detail.view;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.stored;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;
import static velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivityTest.texts;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.extensions.ExtensionsUtils;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivityTest;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A logged-in club member, against the backend stand-in, opens the club's schedule and a class of it, books
 * it after the COVID-19 confirmation and cancels it, and sees each state in the class's row after going back to the
 * schedule; the class shows its picture; on another day of the week strip it books that day's class from its row; the
 * club, its classes and their activities are the platform's content. A member of a club with the day view still opens
 * today's class from its day page after the screen turns.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ScheduleEventDetailActivityTest {

    private static final String EMAIL = "class.member@mail.example";
    private static final String PASSWORD = "secret123";
    private static final String DAY_VIEW_EMAIL = "day.member@mail.example";

    private static BackendStandIn backend;
    private static long otherDay;
    private static boolean otherDayInNextWeek;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + ScheduleEventDetailActivityTest.class.getSimpleName());
        new File(content, "club/7").mkdirs();
        new File(content, "club/8").mkdirs();
        new File(content, "activity").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"firstname\":\"Cleo\",\"club_ids\":[7],"
                + "\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]},{\"email\":\"" + DAY_VIEW_EMAIL + "\","
                + "\"firstname\":\"Dana\",\"club_ids\":[8],\"coach_club_ids\":[8],\"member_ids\":[{\"member_id\":22,\"club_id\":8}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0},"
                + "{\"id\":8,\"name\":\"Dune Gym\",\"domain\":\"dune\",\"superclub_id\":0,\"features\":{\"enable_class_schedule_day_view\":true}}]");
        write(new File(content, "activity/definition.json"), "[{\"id\":5,\"name\":\"Spinning\",\"type\":1,\"url_id\":\"spinning\"},"
                + "{\"id\":6,\"name\":\"Yoga\",\"type\":1,\"url_id\":\"yoga\"}]");
        long now = System.currentTimeMillis() / 1000;
        // another day than today: tomorrow, which is the next week's first on the week's last day
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        otherDay = tomorrow.getTimeInMillis() / 1000;
        otherDayInNextWeek = tomorrow.get(Calendar.WEEK_OF_YEAR) != today.get(Calendar.WEEK_OF_YEAR);
        String events = "[{\"event_id\":\"ev1\",\"activity_id\":5,\"schedule_id\":1,"
                + "\"event_start\":" + (now + 600) + ",\"event_end\":" + (now + 4200) + ",\"bookable_from_timestamp\":" + (now - 86400)
                + ",\"attendees\":3,\"max_attendees\":10,\"joined\":0,\"joinable\":1,\"enough_credits\":true,"
                + "\"can_join_waiting_list\":true,\"is_refundable\":true,\"class_location\":\"Studio 1\","
                + "\"covid19_booking_warning_enabled\":true},{\"event_id\":\"ev2\",\"activity_id\":6,\"schedule_id\":1,\"event_start\":"
                + otherDay + ",\"event_end\":" + (otherDay + 3600) + ",\"bookable_from_timestamp\":" + (now - 86400) + ",\"attendees\":1,"
                + "\"max_attendees\":10,\"joined\":0,\"joinable\":1,\"enough_credits\":true,\"can_join_waiting_list\":true,\"is_refundable\":true}]";
        write(new File(content, "club/7/events.json"), events);
        write(new File(content, "club/8/events.json"), events);
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aMemberBooksAClassAfterTheCovidConfirmationAndCancelsIt() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, PASSWORD);

        ScheduleActivity schedule = openSchedule(app);
        ScheduleEventDetailActivity detail = openClass(schedule, "3/10 participants");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.event_detail_join).getVisibility());
        Finger.tap(detail.findViewById(R.id.event_detail_join));
        ShadowActivity.IntentForResult confirmation = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CovidConfirmationActivity.class.getName(), confirmation.intent.getComponent().getClassName());
        // the member ticks the confirmation and confirms; the detail gets the screen's result
        CovidConfirmationActivity covid = Robolectric.buildActivity(CovidConfirmationActivity.class, confirmation.intent).setup().visible().get();
        assertFalse(covid.findViewById(R.id.action_button).isEnabled());
        assertTrue(covid.findViewById(R.id.confirmation_checkbox).getHeight() > 0);
        Finger.tap(covid.findViewById(R.id.confirmation_checkbox));
        // its button takes no tap in the first 0.5 s on the device's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Finger.tap(covid.findViewById(R.id.action_button));
        waitFor(covid::isFinishing);
        shadowOf(detail).receiveResult(confirmation.intent, shadowOf(covid).getResultCode(), shadowOf(covid).getResultIntent());
        waitFor(() -> stored("club/7/event/ev1/join").contains("\"send_email\":1"));
        waitFor(() -> detail.findViewById(R.id.event_detail_cancel).getVisibility() == View.VISIBLE);

        // back from the booked class: the schedule stays, its row reads Joined, and the class is cancelled from there
        back(schedule, detail);
        ScheduleEventDetailActivity booked = openClass(schedule, "Joined");
        waitFor(() -> booked.findViewById(R.id.event_detail_cancel).getVisibility() == View.VISIBLE);
        Finger.tap(booked.findViewById(R.id.event_detail_cancel));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        waitFor(() -> stored("club/7/event/ev1/leave").contains("\"send_email\":1"));
        waitFor(() -> booked.findViewById(R.id.event_detail_join).getVisibility() == View.VISIBLE);

        back(schedule, booked);
        ScheduleEventDetailActivity cancelled = openClass(schedule, "3/10 participants");
        assertEquals(View.GONE, cancelled.findViewById(R.id.event_detail_cancel).getVisibility());
    }

    @Test
    public void theClassStillShowsAsItsPictureNotAsText() throws Exception {
        ScheduleEventDetailActivity detail = openClass(openSchedule(CoachingAccessLoginTest.logIn(EMAIL, PASSWORD)), "3/10 participants");
        ImageView picture = detail.findViewById(R.id.event_detail_image);
        assertTrue(picture.isShown() && picture.getHeight() > 0 && picture.getWidth() > 0);
        waitFor(() -> picture.getDrawable() != null);
        assertFalse(texts(detail.getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(text -> text.contains("default-act-image")));
    }

    @Test
    public void aClassOfAnotherDayOfTheWeekIsBookedFromItsRow() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, PASSWORD);
        ScheduleActivity schedule = openSchedule(app);
        row(schedule, "Spinning");
        WeekPagerDayView[] day = {null};
        waitFor(() -> (day[0] = dayView(schedule.getWindow().getDecorView(), Timestamp.Factory.now())) != null);
        assertTrue(day[0].findViewById(R.id.day_number).getHeight() > 0);

        // each day of the week strip is on the screen and takes a tap
        ViewGroup week = (ViewGroup) day[0].getParent();
        assertEquals(7, week.getChildCount());
        for (int i = 0; i < week.getChildCount(); i++) {
            WeekPagerDayView each = (WeekPagerDayView) week.getChildAt(i);
            Finger.tap(each.findViewById(R.id.day_container));
            waitFor(each::isDaySelected);
        }
        if (otherDayInNextWeek) {
            // the button of the week's end row, under its last day, shows the next week
            Finger.tap(schedule.findViewById(R.id.list).findViewById(R.id.button));
        }
        waitFor(() -> (day[0] = dayView(schedule.getWindow().getDecorView(), Timestamp.Factory.fromMillis(otherDay * 1000))) != null);
        Finger.tap(day[0].findViewById(R.id.day_container));
        waitFor(() -> day[0].isDaySelected() && findRow(schedule, "Yoga") != null && findRow(schedule, "Yoga").isShown());
        assertReadablySelected(day[0]);

        // the class's row opens it, and it is booked
        View yoga = row(schedule, "Yoga");
        assertEquals("1/10 participants", ((TextView) yoga.findViewById(R.id.event_participants)).getText().toString());
        assertTrue(((TextView) yoga.findViewById(R.id.event_duration)).getText().toString().endsWith("60 min"));
        ScheduleEventDetailActivity detail = open(schedule, yoga);
        Finger.tap(detail.findViewById(R.id.event_detail_join));
        waitFor(() -> stored("club/7/event/ev2/join").contains("\"send_email\":1"));
        waitFor(() -> detail.findViewById(R.id.event_detail_cancel).getVisibility() == View.VISIBLE);
    }

    /** The day of a week strip is marked selected, and its date reads in letters that stand out from the mark. */
    public static void assertReadablySelected(WeekPagerDayView day) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the mark fades in
        TextView number = day.findViewById(R.id.selected_day_number);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(day.getDayTimestamp().getTimeInMillis());
        assertTrue(number.isShown() && !day.findViewById(R.id.day_number).isShown());
        assertEquals(String.valueOf(date.get(Calendar.DAY_OF_MONTH)), number.getText().toString());
        assertTrue(number.getTextSize() >= 12 * day.getResources().getDisplayMetrics().scaledDensity);
        int mark = day.findViewById(R.id.selected_state).getBackgroundTintList().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(number.getCurrentTextColor(), mark) >= 3);
    }

    /** A member of a club with the day view turns the screen on the schedule; today's class still opens from its day page. */
    @Test
    public void afterTheScreenTurnsTodaysClassStillOpensFromTheDayPage() throws Exception {
        ActivityController<ScheduleActivity> controller = buildSchedule(CoachingAccessLoginTest.logIn(DAY_VIEW_EMAIL, PASSWORD));
        dayRow(controller.get(), "Spinning");
        controller.recreate();
        ScheduleEventDetailActivity detail = open(controller.get(), dayRow(controller.get(), "Spinning"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.event_detail_join).getVisibility());
    }

    /** The shown day of a week strip. */
    public static WeekPagerDayView dayView(View view, Timestamp date) {
        if (view instanceof WeekPagerDayView && view.isShown() && ((WeekPagerDayView) view).getDayTimestamp().isSameDay(date)) {
            return (WeekPagerDayView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WeekPagerDayView found = dayView(((ViewGroup) view).getChildAt(i), date);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The schedule, as the app opens it. */
    private static ScheduleActivity openSchedule(Virtuagym app) {
        return buildSchedule(app).get();
    }

    private static ActivityController<ScheduleActivity> buildSchedule(Virtuagym app) {
        Robolectric.buildActivity(ScheduleActivityTest.Screen.class).create().get().fitnessNavigator
                .openScheduleWithFilter(null, Timestamp.Factory.now());
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ScheduleActivity.class, intent).setup().visible();
    }

    /**
     * The list row of the class with the given title, once the list shows it; it lies whole on the screen (the list's
     * bottom padding, which lets the week's last day scroll to the top, clipped it).
     */
    private static View row(ScheduleActivity schedule, String title) throws Exception {
        View[] row = {null};
        waitFor(() -> (row[0] = findRow(schedule, title)) != null);
        Rect shown = new Rect();
        assertTrue(row[0].getGlobalVisibleRect(shown) && shown.height() == row[0].getHeight());
        return row[0];
    }

    /** The row of the class with the given title in the list of the day page shown, once it shows it. */
    private static View dayRow(ScheduleActivity schedule, String title) throws Exception {
        View[] row = {null};
        waitFor(() -> {
            Fragment page = ExtensionsUtils.findCurrentPageFragment(schedule.findViewById(R.id.day_pager), schedule.getSupportFragmentManager());
            return page != null && page.getView() != null && (row[0] = findRow(page.getView().findViewById(R.id.list), title)) != null;
        });
        return row[0];
    }

    private static View findRow(ScheduleActivity schedule, String title) {
        return findRow((RecyclerView) schedule.findViewById(R.id.list), title);
    }

    private static View findRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.event_title);
            if (shown != null && title.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the class in the schedule, whose row shows the given status. */
    private static ScheduleEventDetailActivity openClass(ScheduleActivity schedule, String status) throws Exception {
        row(schedule, "Spinning");
        waitFor(() -> status.contentEquals(((TextView) findRow(schedule, "Spinning").findViewById(R.id.event_participants)).getText()));
        return open(schedule, row(schedule, "Spinning"));
    }

    /** The back key on the class's detail; the schedule gets its result and stays. */
    private static void back(ScheduleActivity schedule, ScheduleEventDetailActivity detail) {
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        shadowOf(schedule).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(schedule.isFinishing());
    }

    /** Taps the class's row and opens the class's detail, once loaded. */
    private static ScheduleEventDetailActivity open(ScheduleActivity schedule, View row) throws Exception {
        Finger.tap(row);
        Intent open = shadowOf(schedule).getNextStartedActivityForResult().intent;
        ScheduleEventDetailActivity detail = Robolectric.buildActivity(ScheduleEventDetailActivity.class, open).setup().visible().get();
        waitFor(() -> detail.findViewById(R.id.event_detail_loader).getVisibility() == View.GONE);
        return detail;
    }
}
