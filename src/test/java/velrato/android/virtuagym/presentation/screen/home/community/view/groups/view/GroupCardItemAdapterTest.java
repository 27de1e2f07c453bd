/*
 * Renders a GroupCardItemAdapter that holds only a GroupCardMoreItem in a horizontal RecyclerView
 * hosted by an empty FitnessBaseActivity subclass. After the main looper has laid the list out,
 * the test checks the tile's card geometry and the activity that a tap on the tile starts.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.presentation.adapter.ListItem;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardMoreItem;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The Community tab's groups row ends in a square "more" tile that opens the groups overview. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class GroupCardItemAdapterTest {

    /**
     * An empty subclass gives Robolectric a concrete activity with FitnessBaseActivity's setup
     * that it can build and use as the list's host.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void theMoreTileIsSquareAndOpensTheGroupsOverview() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        GroupCardItemAdapter adapter = new GroupCardItemAdapter();
        adapter.setItems(Arrays.<ListItem>asList(new GroupCardMoreItem()));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        screen.setContentView(list);
        // Layout and binding are posted to the main looper; it must be idled before getChildAt(0)
        // returns the bound tile and its sizes are measured.
        shadowOf(Looper.getMainLooper()).idle();

        View tile = list.getChildAt(0);
        View card = tile.findViewById(R.id.card);
        // The constraint ratio alone does not prove a square card once measured, so the measured
        // width and height are compared as well.
        assertEquals("1:1", ((ConstraintLayout.LayoutParams) card.getLayoutParams()).dimensionRatio);
        assertEquals(card.getWidth(), card.getHeight());
        Finger.tap(tile);
        // Robolectric records started activities instead of launching them; the class named in the
        // next started intent identifies the screen that the tap opened.
        assertEquals(GroupOverviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
