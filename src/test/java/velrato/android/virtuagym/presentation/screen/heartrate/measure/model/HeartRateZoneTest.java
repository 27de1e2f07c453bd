/*
 * Pins HeartRateZone.Companion.fromHeartRate against a maximum of 190 bpm. A pulse's percentage of
 * the maximum, rounded down, chooses the zone, and each lower bound belongs to the zone above it.
 * The boundary cases put pulses on either side of the 90, 80 and 50 percent bounds. Values beyond
 * either end of the scale must still yield a zone, and the start of each zone's BPM range must
 * classify back into that zone.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Heart-rate zones: a measured pulse placed in a zone by its share of the user's maximum heart rate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HeartRateZoneTest {

    /**
     * With 190 the bounds fall on whole pulses: 171 is exactly 90 %, 152 exactly 80 % and 95
     * exactly 50 %.
     */
    private static final int MAX_HEART_RATE = 190;

    @Test
    public void aPulseIsPlacedInTheZoneOfItsShareOfTheMaximum() {
        // 133 of 190 is 70 %.
        assertEquals(HeartRateZone.MODERATE, HeartRateZone.Companion.fromHeartRate(133, MAX_HEART_RATE));
    }

    @Test
    public void zoneBoundsBelongToTheUpperZoneAndPercentagesAreFloored() {
        assertEquals(HeartRateZone.MAX, HeartRateZone.Companion.fromHeartRate(171, MAX_HEART_RATE));       // 90 %
        assertEquals(HeartRateZone.HIGH, HeartRateZone.Companion.fromHeartRate(170, MAX_HEART_RATE));      // 89.5 %
        assertEquals(HeartRateZone.HIGH, HeartRateZone.Companion.fromHeartRate(152, MAX_HEART_RATE));      // 80 %
        assertEquals(HeartRateZone.MODERATE, HeartRateZone.Companion.fromHeartRate(151, MAX_HEART_RATE));  // 79.5 %
        assertEquals(HeartRateZone.EASY, HeartRateZone.Companion.fromHeartRate(95, MAX_HEART_RATE));       // 50 %
        assertEquals(HeartRateZone.REST, HeartRateZone.Companion.fromHeartRate(94, MAX_HEART_RATE));       // 49.5 %
    }

    @Test
    public void pulsesOutsideTheScaleFallToTheOuterZones() {
        // 230 is about 121 % and 0 is 0 %; both must still map to the outermost zones instead of
        // falling off the scale.
        assertEquals(HeartRateZone.MAX, HeartRateZone.Companion.fromHeartRate(230, MAX_HEART_RATE));
        assertEquals(HeartRateZone.REST, HeartRateZone.Companion.fromHeartRate(0, MAX_HEART_RATE));
    }

    @Test
    public void eachZonesBpmRangeStartsInsideThatZone() {
        // The info view shows "start - end BPM" per zone; the start must classify back to the zone.
        for (HeartRateZone zone : HeartRateZone.values()) {
            int start = zone.getRangeStartBPM(MAX_HEART_RATE);
            assertEquals(zone.name(), zone, HeartRateZone.Companion.fromHeartRate(start, MAX_HEART_RATE));
        }
        // HIGH spans 152 to 171 here, the 80 % and 90 % pulses, so its end is the first pulse that
        // classifies as MAX; likewise REST ends at 95, the first pulse that fromHeartRate puts in
        // EASY.
        assertEquals(152, HeartRateZone.HIGH.getRangeStartBPM(MAX_HEART_RATE));
        assertEquals(171, HeartRateZone.HIGH.getRangeEndBPM(MAX_HEART_RATE));
        assertEquals(95, HeartRateZone.REST.getRangeEndBPM(MAX_HEART_RATE));
    }
}
