/*
 * Checks how HeartRateSquasher turns heart-rate readings into one point per window of seconds,
 * either from its own buffer through flush or from a list and a window width through squash. The
 * helpers build readings at whole-second timestamps and compare a point's value and second. The
 * cases trace averaging with rounding, the stamp at the window's end, a window that holds the
 * highest reading, gaps that span empty windows, and empty or single-window input.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate;
import velrato.android.common.data.unit.Timestamp;

/** The heart-rate squasher: readings of a measurement squashed into points of 3-second windows. */
public class HeartRateSquasherTest {

    /**
     * Readings are stamped in whole seconds, so each window bound in these tests is a plain number
     * of seconds.
     */
    private static HeartRate hr(int value, long seconds) {
        return new HeartRate(value, Timestamp.Factory.fromSeconds(seconds));
    }

    private static void assertPoint(int value, long seconds, HeartRate point) {
        assertEquals(value, point.getValue());
        assertEquals(seconds, point.getTimestamp().getTimeInSeconds());
    }

    @Test
    public void flushSquashesTheBufferedReadingsIntoWindowAverages() {
        HeartRateSquasher squasher = new HeartRateSquasher();
        assertTrue(squasher.isEmpty());
        // The readings go straight into the buffer; flush squashes them into 3-second windows, as
        // the expected stamps 1003, 1006 and 1009 show.
        squasher.getBuffer().addAll(Arrays.asList(hr(60, 1000), hr(61, 1001), hr(70, 1003), hr(90, 1006)));

        squasher.flush();

        // [1000,1003): 60.5 rounds to 61, stamped at the window's end; [1003,1006): 70; the last
        // window (the sample that closed the previous one) is closed where the readings end.
        assertEquals(3, squasher.getSquashed().size());
        assertPoint(61, 1003, squasher.getSquashed().get(0));
        assertPoint(70, 1006, squasher.getSquashed().get(1));
        assertPoint(90, 1009, squasher.getSquashed().get(2));
        assertFalse(squasher.isEmpty());
    }

    @Test
    public void aWindowHoldingTheSessionPeakKeepsThePeakInsteadOfTheAverage() {
        // Window [1000,1003) averages (60+150+61)/3 = 90.3, but it holds 150, the highest of all
        // the readings, so its point is 150.
        List<HeartRate> out = new HeartRateSquasher().squash(
                Arrays.asList(hr(60, 1000), hr(150, 1001), hr(61, 1002), hr(70, 1003), hr(72, 1006)), 3);

        assertEquals(3, out.size());
        assertPoint(150, 1003, out.get(0));
        assertPoint(70, 1006, out.get(1));
        assertPoint(72, 1009, out.get(2));
    }

    @Test
    public void aGapSkipsTheEmptyWindowsWithoutPoints() {
        // 1010 lies two whole windows past 1003: [1003,1006) and [1006,1009) give no points, and the
        // sample at 1010 opens the window that ends at 1012.
        List<HeartRate> out = new HeartRateSquasher().squash(
                Arrays.asList(hr(60, 1000), hr(64, 1001), hr(80, 1010), hr(90, 1013)), 3);

        assertEquals(3, out.size());
        // (60+64)/2 = 62, stamped at the end of the first window, 1003.
        assertPoint(62, 1003, out.get(0));
        assertPoint(80, 1012, out.get(1));
        assertPoint(90, 1015, out.get(2));
    }

    @Test
    public void readingsWithinOneWindowGiveOnePointAndNoneGiveNoPoints() {
        HeartRateSquasher squasher = new HeartRateSquasher();
        // Empty input gives an empty list, not a failure.
        assertTrue(squasher.squash(Collections.<HeartRate>emptyList(), 3).isEmpty());
        List<HeartRate> out = squasher.squash(Arrays.asList(hr(60, 1000), hr(62, 1002)), 3);
        assertEquals(1, out.size());
        // The average would be (60+62)/2 = 61, but the window also holds the highest reading of
        // the input, 62, so the peak rule gives 62.
        assertPoint(62, 1003, out.get(0));
    }
}
