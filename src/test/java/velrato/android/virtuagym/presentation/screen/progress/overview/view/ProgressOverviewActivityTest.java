package velrato.android.virtuagym.presentation.screen.progress.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard;
import velrato.android.common.presentation.widget.dialog.unit.UnitInputDialog;
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * Progress, for a coach looking at a client whose weights the sync has stored: the overview's cards
 * and body composition, and logging a new value on the metric's detail screen.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ProgressOverviewActivityTest {

    private static final int CLIENT = 42;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Virtuagym app;

    @Before
    public void loggedInWithStoredWeights() {
        app = (Virtuagym) RuntimeEnvironment.getApplication();
        VelratoAppBase.prefs.putLong("profile.primary_club", 1L);
        VelratoAppBase.prefs.putInt("profile.userid", 7);
        VelratoAppBase.prefs.putInt("selected_coach_client.user_id", CLIENT);
        VelratoAppBase.prefs.putString("profile.selected_metrics_array", "weight");

        ContentValues definition = new ContentValues();
        definition.put("type", "weight");
        definition.put("name", "Weight");
        definition.put("read_only", 0);
        definition.put("pro_only", 0);
        definition.put("unit_metric", "kg");
        definition.put("unit_imperial", "lbs");
        definition.put("unit_type", 1);
        definition.put("max", 500);
        definition.put("increment", 0.01f);
        definition.put("ord", 1);
        app.fitnessDatabase.getWritableDatabase().insertOrThrow("bodymetricdef", null, definition);

        long now = System.currentTimeMillis();
        storeWeight(82.5f, now - 10 * DAY);
        storeWeight(80.5f, now - 2 * DAY);
    }

    private void storeWeight(float value, long timestamp) {
        ContentValues row = new ContentValues();
        row.put("metricid", String.valueOf(timestamp));
        row.put("user_id", CLIENT);
        row.put("type", "weight");
        row.put("value", value);
        row.put("unit", "kg");
        row.put("modified", timestamp);
        row.put("timestamp", timestamp);
        row.put("deleted", 0);
        row.put("dirty", 0);
        row.put("manual", 0);
        app.fitnessDatabase.getWritableDatabase().insertOrThrow("bodymetrics", null, row);
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private float[] weightsOfTheClient() {
        try (Cursor cursor = app.fitnessDatabase.getReadableDatabase().rawQuery(
                "SELECT value FROM bodymetrics WHERE user_id = ? AND deleted = 0 ORDER BY timestamp", new String[]{String.valueOf(CLIENT)})) {
            float[] values = new float[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                values[i] = cursor.getFloat(0);
            }
            return values;
        }
    }

    @Test
    public void theOverviewShowsTheLatestWeightOnItsCardAndTheBodyComposition() throws InterruptedException {
        Intent intent = new Intent(app, ProgressOverviewActivity.class).putExtra("extra_show_body_composition_on_start", false);
        ProgressOverviewActivity screen = Robolectric.buildActivity(ProgressOverviewActivity.class, intent).setup().get();

        LinearLayout cards = screen.findViewById(R.id.container);
        until(() -> cards.getChildCount() > 0
                && ((TextView) cards.getChildAt(0).findViewById(R.id.current_metric_value)).getText().length() > 0);

        ProgressCard card = (ProgressCard) cards.getChildAt(0);
        String value = ((TextView) card.findViewById(R.id.current_metric_value)).getText().toString();
        assertTrue(value, value.contains("80.5"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.delta_value).getVisibility());
        assertNotNull(screen.findViewById(R.id.water));
        assertTrue(screen.findViewById(R.id.water) instanceof PercentageCircle);
    }

    @Test
    public void theDetailScreenTakesANewValueAndAnEmptyFieldSavesNothing() throws InterruptedException {
        Intent intent = new Intent(app, FitnessProgressTrackerDetailActivity.class).putExtra("extra_metric_type", "weight");
        FitnessProgressTrackerDetailActivity screen =
                Robolectric.buildActivity(FitnessProgressTrackerDetailActivity.class, intent).setup().get();
        until(() -> screen.findViewById(R.id.loader).getVisibility() == View.GONE);

        // no scale is paired: the loader is gone and the plain add button stays
        assertEquals(View.GONE, screen.findViewById(R.id.loader).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab_add).getVisibility());

        screen.findViewById(R.id.fab_add).performClick();
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty instanceof UnitInputDialog);
        ((EditText) empty.findViewById(R.id.input)).setText("");
        empty.findViewById(R.id.button_ok).performClick();
        until(() -> !empty.isShowing());
        assertFalse(empty.isShowing());
        assertEquals(2, weightsOfTheClient().length);

        screen.findViewById(R.id.fab_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("79.25");
        dialog.findViewById(R.id.button_ok).performClick();
        until(() -> weightsOfTheClient().length == 3);

        float[] weights = weightsOfTheClient();
        assertEquals(3, weights.length);
        assertEquals(79.25f, weights[2], 0.001f);
    }
}
