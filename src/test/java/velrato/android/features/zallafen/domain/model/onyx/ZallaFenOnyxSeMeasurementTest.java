/*
 * Feeds a hand-built scale reading into the controller's measure-weight callback and checks the
 * single measurement that lands on the measurement bus. setUp wires the controller's collaborators
 * by hand and subscribes to the bus's static subject, and tearDown drops that subscription again.
 * Each test first writes the profile preferences through user, because gender, height and the
 * metric flag are read from there. It then calls measure, which builds the reading, clears the
 * captured list and expects exactly one publication.
 */
package velrato.android.features.zallafen.domain.model.onyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleItemData;

import rx.Subscription;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe;
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * The ZallaFen Onyx SE scale's finished reading, turned into the body-composition measurement the
 * measure screen receives: muscle corrected by a gender and height factor, fat mass from the lean
 * weight, masses in the user's weight unit; the sync time is kept.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ZallaFenOnyxSeMeasurementTest {

    private final ZallaFenOnyxSeController controller = new ZallaFenOnyxSeController();
    /**
     * Holds every measurement the bus publishes while this instance is subscribed; measure clears
     * it before each reading, so index 0 is always the newest one.
     */
    private final List<ZallaFenOnyxMeasurement> published = new ArrayList<>();
    private Subscription subscription;

    @Before
    public void setUp() {
        controller.context = RuntimeEnvironment.getApplication();
        controller.zallaFenOnyxSe = new ZallaFenOnyxSe();
        controller.measurementBus = new ZallaFenOnyxMeasurementBus();
        controller.userDetails = new UserDetails();
        controller.weightConverter = new WeightConverter();
        // The subject is static, so a subscriber left over from an earlier test would keep firing;
        // unsubscribing in tearDown keeps each test's list to its own readings.
        subscription = ZallaFenOnyxMeasurementBus.measurementSubject.subscribe(published::add);
    }

    @After
    public void tearDown() {
        subscription.unsubscribe();
    }

    private static void user(String gender, float lengthCm, boolean kg) {
        // commit writes synchronously, so the controller sees the new gender, height and unit on
        // the very next reading.
        VelratoAppBase.prefs.getPreferences().edit().putString("profile.gender", gender)
                .putFloat("profile.length", lengthCm).putBoolean("profile.weight_uses_metric", kg).commit();
    }

    /**
     * items come as name/value pairs, e.g. "muscle mass", 40 becomes one item named "muscle mass"
     * with value 40.0; an odd count fails on the missing value.
     */
    private ZallaFenOnyxMeasurement measure(double weight, Object... items) {
        QNScaleData data = new QNScaleData();
        data.weight = weight;
        for (int i = 0; i < items.length; i += 2) {
            QNScaleItemData item = new QNScaleItemData();
            item.name = (String) items[i];
            item.value = ((Number) items[i + 1]).doubleValue();
            data.allItems.add(item);
        }
        published.clear();
        // Passes null as the first argument; only the scale data is filled in.
        new ZallaFenOnyxSeControllerMeasureWeightClosure2(controller).onScaleDataReceived(null, data);
        // Exactly one measurement per reading; zero or two means the callback skipped publishing
        // or published twice.
        assertEquals(1, published.size());
        return published.get(0);
    }

    @Test
    public void aReadingIsPublishedAsABodyCompositionMeasurement() {
        user("f", 170f, true);
        ZallaFenOnyxMeasurement m = measure(80, "body fat rate", 25, "lean body weight", 60, "muscle mass", 40,
                "bone mass", 4, "visceral fat", 9, "body water rate", 55);

        assertEquals(80f, m.getWeight().getValue(), 0.001f);
        assertEquals(WeightUnit.KG, m.getWeight().getUnit());
        assertEquals(25f, m.getFatPercentage(), 0.001f);
        // Fat mass is weight minus lean body weight, 80 - 60 = 20 kg; the last test shows it is
        // not taken from the fat rate, because with no lean weight the whole weight becomes fat
        // mass.
        assertEquals(20f, m.getFatMass().getValue(), 0.001f);
        assertEquals(60f, m.getFatFreeMass().getValue(), 0.001f);
        // A 170 cm woman falls in the 0.65 band: 80 / 100 * 40 * 0.65 = 20.8.
        assertEquals(80f / 100 * 40 * 0.65f, m.getMusclePercentage(), 0.001f);
        assertEquals(40f, m.getMuscleMass().getValue(), 0.001f);
        // 3.2 equals 80 / 100 * 4, the bone mass scaled by weight over one hundred like the muscle
        // value, but without a factor.
        assertEquals(3.2f, m.getBoneMassPercentage(), 0.001f);
        assertEquals(9, m.getVisceralFat());
        assertEquals(55f, m.getBodyWater(), 0.001f);
        // Handling a reading also stamps the device's last sync time.
        assertTrue(controller.zallaFenOnyxSe.getLastSyncTime().getTimeInMillis() > 0);
    }

    @Test
    public void muscleFactorFollowsTheHeightBandsOfEachGender() {
        // With weight 100 and muscle mass 50 the unscaled value is 50, so each assertion isolates
        // the height factor.
        float base = 100f / 100 * 50;
        Object[] items = {"muscle mass", 50};
        // The bands are probed at their edges: for men 177 cm gives 0.72, 178 through 185 give
        // 0.65 and 186 gives 0.6; for women 164 gives 0.72, 170 gives 0.65 in the first test and
        // 176 gives 0.6.
        user("m", 177f, true);
        assertEquals(base * 0.72f, measure(100, items).getMusclePercentage(), 0.001f);
        user("m", 178f, true);
        assertEquals(base * 0.65f, measure(100, items).getMusclePercentage(), 0.001f);
        user("m", 185f, true);
        assertEquals(base * 0.65f, measure(100, items).getMusclePercentage(), 0.001f);
        user("m", 186f, true);
        assertEquals(base * 0.6f, measure(100, items).getMusclePercentage(), 0.001f);
        user("f", 164f, true);
        assertEquals(base * 0.72f, measure(100, items).getMusclePercentage(), 0.001f);
        user("f", 176f, true);
        assertEquals(base * 0.6f, measure(100, items).getMusclePercentage(), 0.001f);
    }

    @Test
    public void missingMetricsReadAsZeroAndPoundUsersGetPounds() {
        // false for the metric flag makes this a pound user.
        user("m", 180f, false);
        ZallaFenOnyxMeasurement m = measure(100);

        assertEquals(WeightUnit.LBS, m.getWeight().getUnit());
        // 100 kg is published as 220.5 lbs.
        assertEquals(220.5f, m.getWeight().getValue(), 0.001f);
        // Without a lean body weight, all of the weight counts as fat mass.
        assertEquals(220.5f, m.getFatMass().getValue(), 0.001f);
        // Items that are absent read as zero, so fat-free mass, muscle percentage and visceral fat
        // all come out 0.
        assertEquals(0f, m.getFatFreeMass().getValue(), 0f);
        assertEquals(0f, m.getMusclePercentage(), 0f);
        assertEquals(0, m.getVisceralFat());
    }
}
