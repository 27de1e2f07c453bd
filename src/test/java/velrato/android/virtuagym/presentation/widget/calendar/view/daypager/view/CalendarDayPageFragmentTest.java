package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.Coroutines.await;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.injection.CommonInjector;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.adapter.ListItem;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.CalendarDayPagePagePresenterLoadItemsKt;
import velrato.android.virtuagym.pro.sportgooi.R;

/** One day page of the calendar widget: the day's rows, and what a reload of the day shows. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CalendarDayPageFragmentTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void aReloadKeepsEachOfTwoClassesOfOneKindInItsOwnRow() throws InterruptedException {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
        long day = Timestamp.Factory.now().startOfDay().getTimeInMillis();
        SQLiteDatabase db = CommonInjector.Companion.getApplicationComponent().sqliteDatabase();
        int user = screen.userDetails.getUserId();
        // two bookings of the same class: the first still runs, the second is over
        db.execSQL("insert into club_event (event_id, user_id, club_id, activity_definition_id, start, end, deleted)"
                + " values ('e1', ?, 7, 6, ?, ?, 0), ('e2', ?, 7, 6, ?, ?, 0)",
                new Object[] {user, day, day + 24L * 3600 * 1000 - 1, user, day + 1, System.currentTimeMillis() - 1});
        CalendarDayPageFragment page = showToday(screen, 2);
        RecyclerView list = page.getView().findViewById(R.id.list);

        // the day is loaded again, as after a change in the diary
        await((scope, c) -> CalendarDayPagePagePresenterLoadItemsKt.loadItems(page.presenter, null, c));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        assertEquals("the running class is not shown done", View.GONE,
                list.getChildAt(0).findViewById(R.id.done_icon).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.done_icon).getVisibility());
    }

    /**
     * The user scrolls a day of twenty classes while a reload with two of them is on its way: the list
     * scrolls the rows it has, then shows the two.
     */
    @Test
    public void aScrollBeforeAShorterReloadIsShownScrollsTheRowsTheListHas() throws InterruptedException {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
        long day = Timestamp.Factory.now().startOfDay().getTimeInMillis();
        SQLiteDatabase db = CommonInjector.Companion.getApplicationComponent().sqliteDatabase();
        for (int i = 0; i < 20; i++) {
            db.execSQL("insert into club_event (event_id, user_id, club_id, activity_definition_id, start, end, deleted)"
                    + " values (?, ?, 7, 6, ?, ?, 0)",
                    new Object[] {"e" + i, screen.userDetails.getUserId(), day + i, day + 24L * 3600 * 1000 - 1});
        }
        CalendarDayPageFragment page = showToday(screen, 1);
        RecyclerView list = page.getView().findViewById(R.id.list);

        // the day's first two classes arrive as the presenter's load hands them over, and the user scrolls
        page.showListItems(new ArrayList<ListItem>(page.presenter.getListItems().subList(0, 2)));
        list.scrollBy(0, list.getHeight());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
    }

    /** Today's day page, shown on the screen once its list holds the given number of rows. */
    private static CalendarDayPageFragment showToday(Screen screen, int rows) throws InterruptedException {
        CalendarDayPageFragment page = CalendarDayPageFragment.Companion.newInstance(Timestamp.Factory.now(),
                new CalendarDayPageFragment.Listener() {
                    public void onConfirmation(String confirmationText) { }
                    public void onNoContentAction() { }
                });
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.list);
        for (int i = 0; i < 500 && list.getChildCount() < rows; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return page;
    }
}
