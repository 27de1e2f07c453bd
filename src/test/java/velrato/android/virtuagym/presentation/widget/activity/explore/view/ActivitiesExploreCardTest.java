/*
 * Hosts an ActivitiesExploreCard in a bare activity and hands it one activity item. It checks the
 * first row's title and pro marker, then taps the row and expects a new activity to have been
 * started. Everything runs on the Robolectric main looper, which the test idles once so the list
 * lays out its rows before they are read.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.view;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The Explore tab's activities card: the stored activities are listed, and a tap opens one. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivitiesExploreCardTest {

    /**
     * Only hosts the card; public and static so Robolectric can create it.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void anActivityIsListedAndATapOpensIt() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ActivitiesExploreCard card = new ActivitiesExploreCard(screen, Robolectric.buildAttributeSet().build());
        screen.setContentView(card);
        card.onVisible();
        card.showActivityItems(Arrays.asList(new ActivityListItem(55L, null, R.drawable.ic_activity_default,
                "Push-up", "3 sets", "Mat", true, false, null, null, false)));
        // The list binds its rows in work posted to the main looper, so the rows may not exist
        // until it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        View row = ((RecyclerView) card.findViewById(R.id.list)).getChildAt(0);
        assertEquals("Push-up", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.pro).getVisibility());
        Finger.tap(row);
        // The tap's result is read from the activity's shadow; any started intent passes.
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }
}
