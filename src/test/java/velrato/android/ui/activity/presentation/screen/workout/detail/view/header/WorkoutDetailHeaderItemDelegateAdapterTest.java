/*
 * Creates and binds the workout detail header row by hand inside a resumed activity, giving it a
 * PlanDefinition wrapped in a WorkoutDetailHeaderItem. It then reads the bound row's tab layout
 * and description view. The checks are that there are exactly two tabs, Details then Muscles, and
 * that the description view is displayed and holds the plan's text.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition;
import velrato.android.activity_core.domain.model.plandefinition.Privacy;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.model.difficulty.Difficulty;
import velrato.android.common.domain.model.goal.Goal;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A workout's header row: its details and muscles tabs, the details page shown under them. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class WorkoutDetailHeaderItemDelegateAdapterTest {

    /**
     * An empty subclass of the app's base activity, so the row is inflated in that activity type;
     * it is public and static so Robolectric can instantiate it.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void theHeaderShowsItsDetailsAndMusclesTabs() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
        FrameLayout list = new FrameLayout(screen);
        screen.setContentView(list);
        WorkoutDetailHeaderItemDelegateAdapter adapter = new WorkoutDetailHeaderItemDelegateAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list);
        list.addView(holder.itemView);
        // Of these constructor arguments only "Harbour Basics" is read back, as the text the
        // description view must show.
        PlanDefinition plan = new PlanDefinition(1L, 40L, "Split", Timestamp.Factory.now(), 0, null, "Harbour Basics", Difficulty.BEGINNER,
                1800, new Goal(2, "muscle", "Build muscle", true, false), Privacy.MYSELF, null, null, List.of("Day 1"), 1, false, 1,
                false, true, false, false, null, false, false, List.of());
        // The item's other arguments ("Barbell", an empty list, "30 min", 200) are not asserted
        // on.
        adapter.bindViewHolder(holder, new WorkoutDetailHeaderItem(plan, "Barbell", List.of(), "30 min", 200));
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = holder.itemView.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Joining both tab texts with a space checks the labels and their order in one assertion,
        // for example "Details Muscles".
        assertEquals("Details Muscles", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        TextView description = holder.itemView.findViewById(R.id.workout_description);
        // isShown is true only when the view and every ancestor are visible and attached, so this
        // checks that the details page is the one on display.
        assertTrue(description.isShown());
        assertEquals("Harbour Basics", description.getText().toString());
    }
}
