/*
 * Drives the presenter of a CalendarWidget built in a created activity, swapping its view for a
 * recorder so each call and its order can be asserted. loadDay works partly off the main thread.
 * The tests therefore idle the main looper in a bounded loop until setSelectedDay, the last
 * expected call, opens the latch. A third test checks the day titles through formatDayTitle.
 */
package velrato.android.virtuagym.presentation.widget.calendar.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView;

/** The calendar widget's presenter loading a day into its view, and the day titles it shows. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CalendarWidgetPresenterTest {

    public static class Screen extends FitnessBaseActivity {
    }

    /**
     * Records each view call as a short string in call order; the latch opens on the first
     * setSelectedDay, which ends the waiting loops.
     */
    static class RecordingView implements CalendarWidgetPresenter.View {
        final List<String> calls = new ArrayList<>();
        final CountDownLatch selected = new CountDownLatch(1);
        public void setWeekDayIndicatorStates(Map<Long, ? extends WeekPagerDayView.WeekDayIndicatorState> map) { calls.add("indicators " + map.size()); }
        public void setSelectedDay(Timestamp day) { calls.add("selected " + day.getTimeInMillis()); selected.countDown(); }
        public void setWidgetTitle(String title) { calls.add("title " + title); }
        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void setDay(Timestamp day) { calls.add("day " + day.getTimeInMillis()); }
        public void showDayActivities(Timestamp day, DiaryModifiedActivitiesData data) { calls.add("activities " + day.getTimeInMillis()); }
    }

    /**
     * The activity is only created, not started or resumed; the presenter is taken as the widget
     * built it.
     */
    private static CalendarWidgetPresenter presenter() {
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        CalendarWidget widget = new CalendarWidget(screen, Robolectric.buildAttributeSet().build());
        return widget.presenter;
    }

    @Test
    public void loadingADayFillsTheWidgetAndMarksTheDay() throws InterruptedException {
        CalendarWidgetPresenter presenter = presenter();
        RecordingView view = new RecordingView();
        presenter.view = view;
        Timestamp day = Timestamp.Factory.fromMillis(new GregorianCalendar(2020, Calendar.JANUARY, 1, 12, 0).getTimeInMillis());

        presenter.loadDay(day, null);
        // The week's indicators are read off the main thread; run the main looper until the load ends.
        for (int i = 0; i < 1000 && view.selected.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each round waits at most 10 ms, so the loop gives up after about 1000 rounds
            // (roughly 10 s) and the assertion then shows the calls seen.
            view.selected.await(10, TimeUnit.MILLISECONDS);
        }

        long at = day.getTimeInMillis();
        // 1 January 2020 lies outside the current year, so the title is the formatted day followed
        // by " 2020".
        String title = presenter.dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JANUARY, day) + " 2020";
        // No showLoading or hideLoading call is expected, and the empty store gives an indicator
        // map of size 0.
        assertEquals(List.of("title " + title, "day " + at, "activities " + at, "indicators 0", "selected " + at), view.calls);
        assertEquals(at, presenter.getCurrentDay().getTimeInMillis());
    }

    @Test
    public void aDayChosenWhileTheLastOneStillLoadsIsTheDayShown() throws InterruptedException {
        CalendarWidgetPresenter presenter = presenter();
        RecordingView view = new RecordingView();
        presenter.view = view;
        Timestamp first = Timestamp.Factory.fromMillis(new GregorianCalendar(2020, Calendar.JANUARY, 1, 12, 0).getTimeInMillis());
        Timestamp second = Timestamp.Factory.fromMillis(new GregorianCalendar(2020, Calendar.JANUARY, 2, 12, 0).getTimeInMillis());

        presenter.loadDay(first, null);
        // The second load starts before the looper has run any of the first.
        presenter.loadDay(second, null);
        // The loop stops at the first setSelectedDay of either load, so the second day's selection
        // must already be recorded by then; the failure message prints every call.
        for (int i = 0; i < 1000 && view.selected.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view.selected.await(10, TimeUnit.MILLISECONDS);
        }

        assertTrue(view.calls.toString(), view.calls.contains("selected " + second.getTimeInMillis()));
        assertEquals(second.getTimeInMillis(), presenter.getCurrentDay().getTimeInMillis());
    }

    @Test
    public void nearbyDaysAreNamedAndOtherYearsCarryTheYear() {
        CalendarWidgetPresenter presenter = presenter();
        assertEquals("Today", CalendarWidgetPresenter.Companion.formatDayTitle(presenter, Timestamp.Factory.now()));
        assertEquals("Tomorrow", CalendarWidgetPresenter.Companion.formatDayTitle(presenter, Timestamp.Factory.daysFromNow(1)));
        assertEquals("Yesterday", CalendarWidgetPresenter.Companion.formatDayTitle(presenter, Timestamp.Factory.daysFromNow(-1)));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Before July this picks December, else January, so the 15th is in this year but never
        // today, tomorrow or yesterday; in March, for example, it gives 15 December.
        int month = Calendar.getInstance().get(Calendar.MONTH) < 6 ? Calendar.DECEMBER : Calendar.JANUARY;
        Timestamp thisYear = Timestamp.Factory.fromMillis(new GregorianCalendar(year, month, 15, 12, 0).getTimeInMillis());
        // A date in the current year is titled by the formatted day alone, with no year appended.
        assertEquals(presenter.dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JANUARY, thisYear),
                CalendarWidgetPresenter.Companion.formatDayTitle(presenter, thisYear));
    }
}
