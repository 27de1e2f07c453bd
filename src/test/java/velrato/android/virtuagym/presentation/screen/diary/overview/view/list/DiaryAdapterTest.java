/*
 * Tests the diary's day list end to end. A DiaryAdapter holding four rows of different kinds for
 * today is placed in a RecyclerView inside a minimal app activity. After the main looper lays the
 * rows out, the test checks the texts of the first two rows. It then taps each row's card in turn
 * and checks that the listener's onItemClick received every item, in list order.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.adapter.ListItem;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryExternalActivitiesItem;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The diary's (and the calendar widget's) day rows: a day's activities, class and workout, drawn and tapped. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class DiaryAdapterTest {

    /**
     * An empty subclass gives Robolectric a concrete activity of the app's base type to build and
     * show.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void aDaysRowsAreDrawnAndATapOnARowOpensIt() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
        List<ListItem> tapped = new ArrayList<>();
        // Taps are recorded in order; long clicks are ignored.
        DiaryAdapter adapter = new DiaryAdapter(new DiaryAdapter.Listener() {
            public void onItemLongClick(ListItem item) { }
            public void onItemClick(ListItem item) { tapped.add(item); }
        });
        Timestamp day = Timestamp.Factory.now().startOfDay();
        // For this row, the subtitle checked below is expected to read "1/2 done".
        DiarySingleActivitiesItem activities = new DiarySingleActivitiesItem(true, day, 2, 1, 0,
                Arrays.asList("t1", "t2"), "Push-up", null, false, false, false, false);
        // The event row whose title should read "Yoga".
        DiaryEventItem yoga = new DiaryEventItem(day, "e1", 0, 4L, null, "Yoga", day, day, false, false, false);
        DiaryExternalActivitiesItem run = new DiaryExternalActivitiesItem(day, 1, Collections.<String>emptyList(), "Run", null,
                false, false);
        DiaryWorkoutItem legDay = new DiaryWorkoutItem(false, day, 4, 1, 0, 9L, 90L, 2, "Strength A", "", 1, 3,
                "Leg day", "", null, false, false, false);
        List<ListItem> items = Arrays.<ListItem>asList(activities, yoga, run, legDay);
        adapter.setItems(items);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        // Idling the main looper runs the pending layout, so the list has child views to inspect.
        shadowOf(Looper.getMainLooper()).idle();

        // The list is unscrolled here, so children 0 and 1 are the rows at adapter positions 0 and
        // 1.
        View activitiesRow = list.getChildAt(0);
        View yogaRow = list.getChildAt(1);
        assertEquals("1/2 done", ((TextView) activitiesRow.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("Yoga", ((TextView) yogaRow.findViewById(R.id.title)).getText().toString());
        // Each position is scrolled into view and the looper idled first, because
        // findViewHolderForAdapterPosition finds no holder for a row that is not laid out.
        for (int i = 0; i < items.size(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            Finger.tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.card));
        }
        // List equality means each tap delivered exactly the item at its position, once and in
        // order.
        assertEquals(items, tapped);
    }
}
