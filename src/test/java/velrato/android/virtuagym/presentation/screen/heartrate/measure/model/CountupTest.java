/*
 * Drives a Countup that ticks once per Interval.SECONDS on a main-dispatcher coroutine scope, and
 * records each tick's reported milliseconds in a list. Each test plays the count on the scope,
 * moves the paused main looper's clock by hand and compares the recorded ticks with the expected
 * whole seconds. tearDown cancels the scope so that no tick loop outlives its test.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import velrato.android.common.data.timer.Interval;

/**
 * The heart-rate measurement's count-up timer, run on the main thread as the measure screen runs it;
 * Robolectric's main looper clock stands in for time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountupTest {

    private final List<Integer> ticks = new ArrayList<>();
    /**
     * The ticks run as main-looper messages, so they fire only while advance idles the looper.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    private final Countup countup = new Countup(Interval.SECONDS, ticks::add);

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * idleFor runs each main-looper task that falls due within the span and moves the clock
     * forward by it, so 3500 ms fires the ticks at 1000, 2000 and 3000 but not the one at 4000.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aRunningCountReportsTheElapsedMillisecondsEverySecond() {
        assertTrue(countup.isIdle());
        countup.play(scope);

        advance(3500);

        assertEquals(Arrays.asList(1000, 2000, 3000), ticks);
        assertTrue(countup.isRunning());
    }

    @Test
    public void pausingStopsTheTicksAndPlayingAgainContinuesFromTheElapsedTime() {
        countup.play(scope);
        advance(2500);
        // The count is paused at 2500 ms with two ticks recorded; the 5000 ms that follow add
        // none, and the count is then neither running nor idle.
        countup.pause();
        advance(5000);
        assertEquals(Arrays.asList(1000, 2000), ticks);
        assertFalse(countup.isRunning());
        assertFalse(countup.isIdle());

        countup.play(scope);
        // One second after playing again the next tick reports 3000 rather than a fresh 1000, so
        // the count did not restart from zero.
        advance(1000);

        assertEquals(Arrays.asList(1000, 2000, 3000), ticks);
    }

    @Test
    public void playingWhileRunningDoesNotStartASecondCount() {
        countup.play(scope);
        // A second play on a running count must not launch another loop, which would record each
        // second twice.
        countup.play(scope);

        advance(2000);

        assertEquals(Arrays.asList(1000, 2000), ticks);
    }
}
