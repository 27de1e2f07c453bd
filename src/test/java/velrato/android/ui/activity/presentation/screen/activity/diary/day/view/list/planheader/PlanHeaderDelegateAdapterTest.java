/*
 * Creates and binds one plan header row by hand, in a resumed activity, the way a list would. It
 * then taps the row's root view as a user would and checks that the bound PlanHeaderItem became
 * selected.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planheader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A plan's header row in a day's list: a tap on it selects the plan. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class PlanHeaderDelegateAdapterTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void aTapOnThePlanHeaderRowSelectsThePlan() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
        FrameLayout list = new FrameLayout(screen);
        screen.setContentView(list);
        PlanHeaderDelegateAdapter adapter = new PlanHeaderDelegateAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list);
        // Adding the row to the activity's content lays it out with a size, and Finger.tap fails
        // on a view that is not shown or has no size.
        list.addView(holder.itemView);
        PlanHeaderItem plan = new PlanHeaderItem();
        adapter.bindViewHolder(holder, plan);
        // Runs any work that binding posted to the main looper before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        Finger.tap(holder.itemView.findViewById(R.id.root));

        assertTrue(plan.isSelected());
    }
}
