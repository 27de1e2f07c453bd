package velrato.android.virtuagym.presentation.screen.coach.client.pro.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A coach picks a pro client's start date in the month calendar (the screen opened as the product card opens it). */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ClubMemberProDetailActivityTest {

    @Rule
    public final TestRule io = LoggedInCoach.ioInPlace();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The month page of the calendar opened last (the end date field's focus may have opened one before). */
    private static View lastMonthPage(ClubMemberProDetailActivity screen) {
        View page = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityCalendarPageFragment && fragment.getView() != null) {
                page = fragment.getView();
            }
        }
        return page;
    }

    @Test
    public void theStartDateIsPickedInTheMonthCalendar() throws InterruptedException {
        SQLiteDatabase db = LoggedInCoach.logIn();
        long client = LoggedInCoach.client(db, 11, "Jan", "Smit");
        db.execSQL("update coach_client set is_pro = 1 where _id = ?", new Object[] {client});

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubMemberProDetailActivity.class)
                .putExtra("extra_local_member_id", client);
        ClubMemberProDetailActivity screen = Robolectric.buildActivity(ClubMemberProDetailActivity.class, intent)
                .setup().visible().get();
        idle();
        EditText start = screen.findViewById(R.id.start_date);
        // The client is read on the IO dispatcher.
        for (int i = 0; i < 100 && start.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }

        start.performClick();
        idle();
        View page = lastMonthPage(screen);
        ViewGroup grid = page.findViewById(R.id.grid);
        assertEquals(42, grid.getChildCount());
        // The last day of this month is never before today.
        String lastDay = String.valueOf(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView date = grid.getChildAt(i).findViewById(R.id.date);
            if (date.getVisibility() == View.VISIBLE && lastDay.contentEquals(date.getText())) {
                grid.getChildAt(i).findViewById(R.id.day).performClick();
            }
        }
        idle();
        ((View) page.getRootView().findViewById(R.id.action_button)).performClick();
        idle();

        assertEquals(lastDay, String.valueOf(screen.presenter.getProStartCalendar().get(Calendar.DAY_OF_MONTH)));
        assertTrue(start.getText().toString().contains(lastDay));
    }
}
