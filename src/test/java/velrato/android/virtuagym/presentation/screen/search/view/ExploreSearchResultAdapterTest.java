package velrato.android.virtuagym.presentation.screen.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.common.presentation.adapter.ListItem;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem;
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The explore search's result rows: an activity found is shown, and a tap on its row opens it. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ExploreSearchResultAdapterTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void aTapOnAFoundActivitysRowReportsIt() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<ExploreSearchListResultItem> opened = new ArrayList<>();
        ExploreSearchResultAdapter adapter = new ExploreSearchResultAdapter(header -> { }, opened::add, () -> { });
        ExploreSearchListResultItem pushUp = new ExploreSearchListResultItem(ExploreSearchListHeaderItem.HeaderType.values()[0],
                ExploreSearchListResultItem.ResultType.ACTIVITY, null, 3L, 55L, "", "Push-up", "", "Chest", false);
        adapter.setItems(Arrays.<ListItem>asList(pushUp));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.getChildAt(0);
        assertEquals("Push-up", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertSame(row, row.findViewById(R.id.root));
        row.performClick();
        assertEquals(Arrays.asList(pushUp), opened);
    }
}
