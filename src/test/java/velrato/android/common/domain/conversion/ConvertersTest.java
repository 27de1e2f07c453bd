/*
 * Runs WeightConverter, LengthConverter, DistanceConverter, the Height value type and Duration on
 * fixed numbers. It checks the factors, rounding, sign handling and range limits each one applies.
 */
package velrato.android.common.domain.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import velrato.android.common.data.unit.Height;
import velrato.android.common.data.unit.HeightUnit;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;

/** Weights, lengths and distances converted between the metric and imperial systems; durations split and rounded. */
public class ConvertersTest {

    private final WeightConverter weights = new WeightConverter();

    @Test
    public void weightsConvertBetweenKgAndLbsRoundedToOneDecimalOnlyFromTheOtherUnit() {
        // 100 kg times about 2.2046 is 220.46, shown rounded as 220.5; 100 lbs is about 45.36 kg,
        // rounded to 45.4.
        assertEquals(new Weight(220.5f, WeightUnit.LBS), weights.convertKgToLbs(new Weight(100f, WeightUnit.KG)));
        assertEquals(new Weight(45.4f, WeightUnit.KG), weights.convertLbsToKg(new Weight(100f, WeightUnit.LBS)));

        Weight alreadyLbs = new Weight(10f, WeightUnit.LBS);
        // A weight already in the target unit comes back as the same object, not a new one, which
        // assertSame checks.
        assertSame(alreadyLbs, weights.convertKgToLbs(alreadyLbs));
        Weight alreadyKg = new Weight(10f, WeightUnit.KG);
        assertSame(alreadyKg, weights.convertLbsToKg(alreadyKg));
        // Weights keep their sign.
        assertEquals(-4.5f, weights.lbsToKg(-10f), 0f);
    }

    @Test
    public void lengthsAndDistancesConvertBothWaysAndDropTheSign() {
        // 254 cm divided by 2.54 is 100 inches, and -100 inches comes back as a positive 254 cm,
        // so lengths and distances lose their sign.
        assertEquals(100f, LengthConverter.INSTANCE.cmToInches(254f), 0.001f);
        assertEquals(254f, LengthConverter.INSTANCE.inchesToCm(-100f), 0.001f);
        DistanceConverter distances = new DistanceConverter();
        assertEquals(6.2137f, distances.kmToMiles(-10f), 0.001f);
        assertEquals(8.0467f, distances.milesToKm(5f), 0.001f);
    }

    @Test
    public void heightsAreClampedToTheirUnitsRangeAndReadInInches() {
        // Centimetre heights are held within 30 to 250 and inch heights within 48 to 95, as these
        // bounds show; 178 cm reads as 70.08 inches.
        assertEquals(30, new Height(20, HeightUnit.CM).getValue());
        assertEquals(250, new Height(300, HeightUnit.CM).getValue());
        assertEquals(48, new Height(10, HeightUnit.INCH).getValue());
        assertEquals(95, new Height(100, HeightUnit.INCH).getValue());
        assertEquals(70.08f, new Height(178, HeightUnit.CM).toInches(), 0.01f);
    }

    @Test
    public void durationIsSplitIntoHoursMinutesAndSecondsAndIgnoresOutOfRangeValues() {
        // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds, and total minutes counts whole
        // minutes only, giving 62.
        Duration duration = new Duration(3_725, TimeUnit.SECONDS);
        assertEquals(1, duration.hours);
        assertEquals(2, duration.minutes);
        assertEquals(5, duration.seconds);
        assertEquals(62, duration.getTotalMinutes());

        // Neither zero seconds nor 25 hours is accepted, so both calls leave the earlier 3725
        // seconds in place.
        duration.setDuration(0, TimeUnit.SECONDS);
        duration.setDuration(25, TimeUnit.HOURS);
        assertEquals(3_725, duration.getTotalSeconds());
    }

    @Test
    public void minutesAboveTheThresholdRoundUpToTheStep() {
        // Above the 30-minute threshold, 47 rounds up to the next multiple of 5, which is 50, and
        // 45 already sits on a step; 17 is under the threshold and stays.
        assertEquals(50, new Duration(47, TimeUnit.MINUTES).roundMinutes(30, 5));
        assertEquals(45, new Duration(45, TimeUnit.MINUTES).roundMinutes(30, 5));
        assertEquals(17, new Duration(17, TimeUnit.MINUTES).roundMinutes(30, 5));

        Duration duration = new Duration(47 * 60 + 20, TimeUnit.SECONDS);
        // With a step of 15, 47 minutes 20 seconds rounds up to 60 minutes and the seconds are
        // cleared.
        duration.setRoundedMinutes(30, 15);
        assertEquals(60, duration.getTotalMinutes());
        assertEquals(0, duration.seconds);
    }
}
