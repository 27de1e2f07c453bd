/*
 * Inserts two body metric definitions straight into the fitness database. It then builds a
 * PieChartItemMapper by hand, setting its context, unit converter and definition repository from
 * the Dagger component of a bare FragmentActivity. Each test passes body metrics to the mapper's
 * suspending fromBodyMetrics through the await helper. It then checks the title, value and colour
 * of the slices that come back.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter;

import static org.junit.Assert.assertEquals;
import static velrato.android.Coroutines.await;

import android.content.ContentValues;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.model.bodymetric.BodyMetric;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.data.injection.component.DaggerFitnessActivityComponent;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The body composition chart: each body metric whose type has a stored definition becomes a slice
 * named after the definition, its value in the user's units rounded to the definition's increment and
 * coloured by type; metrics without a definition are left out.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class PieChartItemMapperTest {

    private Virtuagym app;
    private PieChartItemMapper mapper;

    @Before
    public void setUp() {
        app = (Virtuagym) RuntimeEnvironment.getApplication();
        // Body fat uses unit type 0 (percent in both systems) and bone mass unit type 1 (kg or
        // lbs). Both round to steps of 0.1.
        definition("fat", "Body fat", 0, 0.1f);
        definition("bonemass", "Bone mass", 1, 0.1f);
        // The activity is only needed to get the activity-scoped component, from which the
        // converter and the repository are created.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        DaggerFitnessActivityComponent component =
                (DaggerFitnessActivityComponent) Injector.Companion.getActivityComponent(activity);
        mapper = new PieChartItemMapper();
        mapper.context = app;
        mapper.bodyMetricUnitSystemConverter = component.createBodyMetricUnitSystemConverter();
        mapper.repository = component.createBodyMetricDefinitionRepository();
    }

    /**
     * Writes one row into bodymetricdef. Unit type 1 gives kg and lbs, and any other value gives
     * '%' for both unit systems. insertOrThrow makes a rejected row fail the setup instead of
     * being skipped without notice.
     */
    private void definition(String type, String name, int unitType, float increment) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("name", name);
        values.put("unit_metric", unitType == 1 ? "kg" : "%");
        values.put("unit_imperial", unitType == 1 ? "lbs" : "%");
        values.put("unit_type", unitType);
        values.put("max", 500);
        values.put("increment", increment);
        values.put("ord", 1);
        app.fitnessDatabase.getWritableDatabase().insertOrThrow("bodymetricdef", null, values);
    }

    private static BodyMetric metric(String type, float value, String unit) {
        Timestamp at = Timestamp.Factory.fromMillis(1_700_000_000_000L);
        // Every metric shares the other constructor arguments, including the same timestamp used
        // twice. Only type, value and unit differ between tests.
        return new BodyMetric(1L, null, 5L, type, value, at, unit, at, false, true);
    }

    @SuppressWarnings("unchecked")
    private List<PieChartItem> chart(BodyMetric... metrics) throws Exception {
        // fromBodyMetrics is a suspending function, so it is called through await with the
        // continuation await supplies. The result comes back untyped, hence the unchecked cast.
        return (List<PieChartItem>) await((scope, continuation) -> mapper.fromBodyMetrics(Arrays.asList(metrics), continuation));
    }

    @Test
    public void metricsBecomeNamedColouredSlicesRoundedToTheirIncrement() throws Exception {
        List<PieChartItem> items = chart(metric("fat", 23.46f, "%"));

        assertEquals(1, items.size());
        assertEquals("Body fat", items.get(0).getTitle());
        // 23.46 rounded to the 0.1 increment of the fat definition gives 23.5. The fat type is
        // coloured with the fat colour resource.
        assertEquals(23.5f, items.get(0).getValue(), 0.0001f);
        assertEquals(ContextCompat.getColor(app, R.color.fat), items.get(0).getColor());
    }

    @Test
    public void metricsWithoutDefinitionAreLeftOutAndOtherUnitsConverted() throws Exception {
        // unknown_type has no row in bodymetricdef, so only the bone mass metric can become a
        // slice.
        List<PieChartItem> items = chart(metric("unknown_type", 3f, "%"), metric("bonemass", 10f, "lbs"));

        // 10 lbs is about 4.536 kg, which the 0.1 increment of bone mass rounds to the 4.5 checked
        // below.
        assertEquals(1, items.size());
        assertEquals("Bone mass", items.get(0).getTitle());
        // a metric (kg) user: 10 lbs is shown as 4.5 kg; types without a chart colour are black
        assertEquals(4.5f, items.get(0).getValue(), 0.0001f);
        assertEquals(Color.BLACK, items.get(0).getColor());
    }
}
