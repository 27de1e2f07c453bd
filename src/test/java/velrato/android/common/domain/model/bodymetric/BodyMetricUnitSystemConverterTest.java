/*
 * Runs BodyMetricUnitSystemConverter against a weight and a length definition, switching the two
 * unit preferences before each group of assertions. convertValue turns a stored metric into the
 * preferred unit of its definition's kind. getUnitForDefinition picks the metric or imperial
 * label, and toPreferredUnit converts a bare value by its unit name. The preferences take effect
 * at once when changed between assertions in one test.
 */
package velrato.android.common.domain.model.bodymetric;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition.UnitType;
import velrato.android.common.domain.sync.CommonSyncTimestampTrackerTest;
import velrato.android.common.presentation.widget.picker.Increment;

/**
 * Body metrics are shown in the user's unit systems: weight follows the weight setting, lengths and
 * distances the length setting, each read from the preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonSyncTimestampTrackerTest.App.class)
public class BodyMetricUnitSystemConverterTest {

    private final BodyMetricUnitSystemConverter converter = new BodyMetricUnitSystemConverter();
    private final BodyMetricDefinition weight = definition(UnitType.WEIGHT, "kg", "lbs");
    private final BodyMetricDefinition length = definition(UnitType.LENGTH, "cm", "inch");

    private static BodyMetricDefinition definition(UnitType type, String metric, String imperial) {
        // Only the unit type and the two labels vary; the range 0 to 500, the increment and both
        // flags are the same for every definition here.
        return new BodyMetricDefinition("m", "M", type, metric, imperial, 0, 500, new Increment(0.1f, "%.1f"), false, false);
    }

    private static BodyMetric metric(float value, String unit) {
        return new BodyMetric(1L, "m", value, Timestamp.Factory.fromMillis(86_400_000L), unit, true);
    }

    /**
     * Writes the two flags the converter reads; false selects imperial for that kind of unit.
     */
    private static void useMetric(boolean weightMetric, boolean lengthMetric) {
        VelratoAppBase.prefs.putBoolean2("profile.weight_uses_metric", weightMetric);
        VelratoAppBase.prefs.putBoolean2("profile.length_uses_metric", lengthMetric);
    }

    @Before
    public void wire() {
        converter.setUserDetails(new UserDetails());
        converter.setWeightConverter(new WeightConverter());
        converter.setDistanceConverter(new DistanceConverter());
    }

    @Test
    public void storedValuesAreShownInTheUsersSystems() {
        useMetric(false, true);
        // With weight imperial, 70 kg times about 2.2046 is 154.32, shown as 154.3; with length
        // metric, 180 cm is kept.
        assertEquals(154.3f, converter.convertValue(metric(70f, "kg"), weight), 0.001f);
        assertEquals("lbs", converter.getUnitForDefinition(weight));
        assertEquals(180f, converter.convertValue(metric(180f, "cm"), length), 0.001f);
        assertEquals("cm", converter.getUnitForDefinition(length));

        useMetric(true, false);
        // 70 lbs is 31.75 kg, rounded to 31.8, yet 180 cm becomes 70.866 inches without
        // one-decimal rounding, and a km value under a length definition becomes miles.
        assertEquals(31.8f, converter.convertValue(metric(70f, "lbs"), weight), 0.001f);
        assertEquals(70.866f, converter.convertValue(metric(180f, "cm"), length), 0.001f);
        assertEquals(6.2137f, converter.convertValue(metric(10f, "km"), length), 0.001f);
        assertEquals("inch", converter.getUnitForDefinition(length));
    }

    @Test
    public void valuesInThePreferredOrAnUnknownUnitAndOtherTypesStayAsTheyAreWithoutSign() {
        useMetric(true, true);
        // A value already in the preferred unit only loses its sign, and an unknown unit such as
        // stone is returned unchanged.
        assertEquals(70f, converter.convertValue(metric(-70f, "kg"), weight), 0f);
        assertEquals(12f, converter.convertValue(metric(12f, "stone"), weight), 0f);
        assertEquals(8.0467f, converter.convertValue(metric(5f, "miles"), length), 0.001f);
        BodyMetricDefinition fat = definition(UnitType.DIMENSION_LESS, "%", "pct");
        assertEquals(20f, converter.convertValue(metric(20f, "%"), fat), 0f);
        useMetric(false, false);
        // A dimensionless definition keeps its metric label even with both settings imperial.
        assertEquals("%", converter.getUnitForDefinition(fat));
    }

    @Test
    public void aValueIsTurnedIntoThePreferredUnitOfItsKind() {
        useMetric(false, true);
        assertEquals(220.5f, converter.toPreferredUnit(100f, "kg"), 0.001f);
        // 100 lbs is already the preferred weight unit and bpm is no converted kind, so both come
        // back unchanged; 100 inches becomes 254 cm because length is metric.
        assertEquals(100f, converter.toPreferredUnit(100f, "lbs"), 0f);
        assertEquals(254f, converter.toPreferredUnit(100f, "inch"), 0.001f);
        assertEquals(3f, converter.toPreferredUnit(3f, "bpm"), 0f);
    }
}
