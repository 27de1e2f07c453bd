package app.scale.util;

import static org.junit.Assert.assertEquals;

import com.qingniu.scale.model.BleScaleData;
import com.qn.device.out.QNUser;

import org.junit.Test;

/** The body metrics that the app works out from a scale's reading for its user. */
public class BodyMetricCalcTest {
    private static final QNUser MALE_170 = user("male", 170);

    private static QNUser user(String gender, int height) {
        QNUser user = new QNUser();
        user.gender = gender;
        user.height = height;
        return user;
    }

    private static BleScaleData reading(double weight, double bodyfat) {
        BleScaleData data = new BleScaleData();
        data.weight = weight;
        data.bodyfat = bodyfat;
        return data;
    }

    private static double value(BleScaleData data, int type) {
        return BodyMetricCalc.buildScaleItem(MALE_170, data, type).value;
    }

    @Test
    public void weightControlSplitsIntoFatAndMuscleAroundTheStandardWeight() {
        // Over the standard weight (63 kg) with fat above 15 + 1 %: lose the 8 kg of excess fat, gain a third back as muscle.
        BleScaleData heavy = reading(80, 25);
        assertEquals(-5.333, value(heavy, 28), 0.001);
        assertEquals(-8, value(heavy, 29), 0.001);
        assertEquals(2.667, value(heavy, 30), 0.001);
        // Under it by more than 1 kg with little fat: gain the gap, a third as fat and two thirds as muscle.
        BleScaleData light = reading(55, 10);
        assertEquals(8, value(light, 28), 0.001);
        assertEquals(2.667, value(light, 29), 0.001);
        assertEquals(5.333, value(light, 30), 0.001);
        // Neither: nothing to change.
        assertEquals(0, value(reading(63.5, 15), 28), 0);
    }

    @Test
    public void bandsClampsAndResistancesFollowTheirRules() {
        BleScaleData data = reading(200, 30);
        assertEquals(100, value(data, 22), 0);
        assertEquals(0, value(reading(50, 30), 22), 0);

        data.visfat = 9;
        assertEquals(1, value(data, 32), 0);
        data.visfat = 15;
        assertEquals(4, value(data, 32), 0);
        data.visfat = -1;
        assertEquals(0, value(data, 32), 0);

        // A missing 500 kHz value falls back to the 50 kHz one; each division truncates.
        data.resistance50 = 500;
        assertEquals(666, value(data, 33), 0);
        data.resistance500 = 501;
        data.resistance50 = 501;
        assertEquals(500, value(data, 34), 0);

        // Without a body fat reading, no metric has a value.
        data.bodyfat = 0;
        assertEquals(0, value(data, 34), 0);
        assertEquals(0, BodyMetricCalc.buildScaleItemFull(user("female", 160), data, 26, false).value, 0);
    }
}
