/*
 * Builds a 50-row list of 100 px rows in a plain Activity and lets it lay out. It then
 * smooth-scrolls with TopSmoothScroller to row 20 and checks that row 20 is the first visible row,
 * with its top edge at 0. The main looper is advanced by hand, because under Robolectric the
 * layout passes and scroll frames run only when the looper is idled.
 */
package velrato.android.common.extensions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A list smooth-scrolled with TopSmoothScroller stops with the target row at its top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopSmoothScrollerTest {

    @Test
    public void theTargetRowEndsAtTheTopOfTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Every row is 100 px tall, so rows 20 to 49 give 3 000 px below the target,
                // enough for the list to bring row 20 to the very top.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Fifty rows keep the content far longer than the visible area, so the scroll can
                // reach its target without hitting the list's end.
                return 50;
            }
        });
        activity.setContentView(list);
        // One second of looper time runs the first layout, so rows exist before the scroll starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The scroller takes the list's context, and its target is set before it is handed to the
        // layout manager.
        TopSmoothScroller scroller = new TopSmoothScroller(list.getContext());
        scroller.setTargetPosition(20);
        layoutManager.startSmoothScroll(scroller);
        // Five seconds of looper time lets the smooth-scroll animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(20, layoutManager.findFirstVisibleItemPosition());
        // A top of 0 shows the row was aligned with the list's start edge, not merely brought into
        // view somewhere.
        assertEquals(0, layoutManager.findViewByPosition(20).getTop());
    }
}
