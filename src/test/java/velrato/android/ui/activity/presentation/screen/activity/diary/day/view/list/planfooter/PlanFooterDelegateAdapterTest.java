/*
 * Hosts a plan-footer row in a bare activity, binds a plan to it and taps the row's play button.
 * The adapter's callback is expected to receive the very item that was bound.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planfooter;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A plan's footer row in a day's list: a tap on its play button starts the plan. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class PlanFooterDelegateAdapterTest {

    /**
     * An empty subclass so Robolectric can build a FitnessBaseActivity to host the row.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void aTapOnThePlanFootersPlayButtonStartsThatPlan() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
        FrameLayout list = new FrameLayout(screen);
        screen.setContentView(list);
        List<PlanFooterItem> played = new ArrayList<>();
        PlanFooterDelegateAdapter adapter = new PlanFooterDelegateAdapter(played::add);
        // The FrameLayout is the parent for inflation; the item view is then added to it, so it
        // sits in the visible window and can take taps.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list);
        list.addView(holder.itemView);
        PlanFooterItem plan = new PlanFooterItem(new Pair<>(12L, 300L));
        adapter.bindViewHolder(holder, plan);
        // Runs any work that binding posted to the main looper before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        Finger.tap(holder.itemView.findViewById(R.id.button));

        // assertSame: the callback gets the bound instance itself, not an equal copy.
        assertSame(plan, played.get(0));
    }
}
