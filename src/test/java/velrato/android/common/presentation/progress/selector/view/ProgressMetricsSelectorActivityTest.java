/*
 * Inserts two body metric definitions straight into the bodymetricdef table and opens
 * ProgressMetricsSelectorActivity. It waits until its list holds four children and taps the
 * checkbox of the row named Weight. After one second of looper time, the list must again hold four
 * children, so a row left over from moving the checked metric would change the count.
 */
package velrato.android.common.presentation.progress.selector.view;

import static org.junit.Assert.assertEquals;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The metrics selector, as a user checks a metric to move it up among the selected ones. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ProgressMetricsSelectorActivityTest {

    /**
     * Writes one definition row with weight units (kg and lbs), a 500 maximum and a 0.1 increment;
     * the order value goes into the ord column.
     */
    private static void definition(Virtuagym app, String type, String name, int order) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("name", name);
        values.put("unit_type", 1);
        values.put("unit_metric", "kg");
        values.put("unit_imperial", "lbs");
        values.put("ord", order);
        values.put("max", 500);
        values.put("increment", 0.1f);
        values.put("pro_only", 0);
        values.put("read_only", 0);
        // insertOrThrow turns a failed insert into an exception, so a bad row fails the test at
        // once instead of returning -1.
        app.fitnessDatabase.getWritableDatabase().insertOrThrow("bodymetricdef", null, values);
    }

    @Test
    public void aCheckedMetricsOldRowLeavesTheListOnceItHasFaded() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        definition(app, "weight", "Weight", 1);
        definition(app, "fat", "Fat", 2);
        ProgressMetricsSelectorActivity screen = Robolectric.buildActivity(ProgressMetricsSelectorActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.select_list);
        // The rows are not there straight after setup, so the search below waits for all four
        // children first.
        waitFor(() -> list.getChildCount() == 4);

        View weight = null;
        // Scans the bound children for the one whose metrics_name reads Weight; children without
        // that view are skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.metrics_name);
            if (name != null && "Weight".contentEquals(name.getText())) weight = list.getChildAt(i);
        }
        // If no child matched, weight is still null and this line throws, failing the test.
        Finger.tap(weight.findViewById(R.id.checkbox));
        // One second of main-looper time lets the fade finish and the old row be removed before
        // counting.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(4, list.getChildCount());
    }
}
