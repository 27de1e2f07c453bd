/*
 * Runs three players on a TestScheduler installed as the IO scheduler, with main-thread work made
 * immediate. Each countdown tick then happens only when the test advances the clock, and its
 * effects are visible at once. Each test sets the countdown's remaining milliseconds from the item
 * and starts it. It then checks that the item's own seconds field counts down, whether the
 * finished listener fires and, for the rest, what the bus publishes. The hooks installed before
 * each test are reset after it.
 */
package velrato.android.ui.activity.domain.activityplayer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.ExternalOrigin;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo;
import velrato.android.common.data.unit.Distance;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Velocity;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.conversion.Duration;
import velrato.android.common.domain.model.avatartype.AvatarType;
import velrato.android.common.domain.model.difficulty.Difficulty;

/**
 * The activity player's timers, driven as the player controller drives them (remaining time set,
 * countdown started) on a test clock: a rest, a timed strength set and a cardio activity count
 * down once a second, publish the item, and report when they are finished. The activities are
 * silent (external video / heart-rate source), so no audio plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityPlayerTimersTest {

    private final TestScheduler clock = new TestScheduler();
    /**
     * A one-element array so the lambda below can increment it; each test reads finished[0] as the
     * number of finished reports.
     */
    private final int[] finished = {0};
    private final ActivityPlayer.OnActivityFinishedListener onFinished = () -> finished[0]++;

    @Before
    public void useTestClock() {
        // Every io() scheduler request now returns the test clock, so countdown ticks wait for
        // advanceTimeBy.
        RxJavaHooks.setOnIOScheduler(scheduler -> clock);
        // Resetting first clears any hook registered earlier, since registering a hook while one
        // is set throws.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps its main-thread scheduler, so it is reset to pick up the
        // immediate one from the new hook.
        AndroidSchedulers.reset();
    }

    @After
    public void restoreSchedulers() {
        // All three are undone so later tests in the same JVM get the real schedulers back.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /**
     * Each amount becomes one set of that type with a 3-second rest, which the rest test counts
     * down; the activity's 4-second duration is the cardio test's starting time.
     */
    private static ActivityInfo silentInfo(Type type, SetType setType, int... amounts) {
        List<StrengthSet> sets = new ArrayList<>();
        for (int amount : amounts) {
            sets.add(new StrengthSet(amount, new Weight(0f, WeightUnit.KG), setType, 3));
        }
        ActivityDefinition definition = new ActivityDefinition(1L, "Act", null, "act", true, "act", type, null,
                Difficulty.BEGINNER, null, null, null, null, null, null, new Duration(0L, TimeUnit.SECONDS), null,
                null, null, null, null, null, 0, false, 5f, null, false, false, false, false, false, false, null,
                null, false, false, setType, null, null, null, 0, null, null, AvatarType.MALE,
                Collections.emptyList(), "external-video", null, false);
        Activity activity = new Activity(1L, null, 1L, 7L, null, null, new Duration(4L, TimeUnit.SECONDS), false,
                0, new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), null, null, null, null,
                null, 0, null, Timestamp.Factory.fromMillis(1_000L), sets, setType, null, null, "heart_rate",
                ExternalOrigin.NEO_HEALTH_GO, false, null, null, null, false, false);
        return new ActivityInfo(activity, definition);
    }

    @Test
    public void restCountsDownItsSecondsPublishingEachAndThenMovesOn() {
        ActivityInfo strength = silentInfo(Type.STRENGTH, SetType.REPS, 10);
        ActivityRestPlaylistItem rest = new ActivityRestPlaylistItem(
                new StrengthActivityPlaylistItem(strength, 0), new StrengthActivityPlaylistItem(strength, 0));
        ActivityRestPlayer player = new ActivityRestPlayer();
        player.playerBus = new ActivityPlayerBus();
        player.currentPlaylistItem = rest;
        player.setListener(onFinished);
        List<Integer> published = new ArrayList<>();
        Subscription sub = ActivityPlayerBus.Companion.getRestItemSubject()
                .subscribe(item -> published.add(item.getInitialRestSeconds()));

        // The set's 3-second rest becomes 3000 ms.
        player.getCountdown().setRemaining(rest.getInitialRestSeconds() * 1000);
        player.getCountdown().start();
        // Two ticks take 3 down to 1, so the rest is not over yet.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals(1, rest.getInitialRestSeconds());
        assertEquals(0, finished[0]);
        // The third tick reaches 0 and reports finished; the remaining seconds add nothing.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        sub.unsubscribe();

        // One publication per tick, each carrying the seconds left after it: 2, 1, 0.
        assertEquals(java.util.Arrays.asList(2, 1, 0), published);
        // Finished exactly once, even though the clock ran 4 seconds past zero.
        assertEquals(1, finished[0]);
    }

    @Test
    public void timedSetCountsItsSecondsDownAndStoppingHaltsIt() {
        StrengthTimeSetActivityPlayer player = new StrengthTimeSetActivityPlayer();
        player.playerBus = new ActivityPlayerBus();
        player.currentPlaylistItem = new StrengthActivityPlaylistItem(silentInfo(Type.STRENGTH, SetType.SECONDS, 5), 0);
        player.setOnFinishedListener(onFinished);

        // The SECONDS set of 5 is counted down on the item's reps, starting from 5000 ms.
        player.getCountdown().setRemaining(player.currentPlaylistItem.getReps() * 1000);
        player.getCountdown().start();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        // Three ticks take 5 down to 2.
        assertEquals(2, player.currentPlaylistItem.getReps());

        // stop cancels the countdown: the next 10 seconds change nothing and the listener never
        // fires.
        player.stop();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(2, player.currentPlaylistItem.getReps());
        assertEquals(0, finished[0]);
    }

    @Test
    public void cardioKeepsTheTimeLeftOnItsItemAndStartForgetsTheOldListener() {
        CardioActivityPlayer player = new CardioActivityPlayer();
        player.playerBus = new ActivityPlayerBus();
        player.currentPlaylistItem = new CardioActivityPlaylistItem(silentInfo(Type.CARDIO, SetType.REPS));
        player.setOnFinishedListener(onFinished);

        // The activity's 4 seconds become 4000 ms.
        player.getCountdown().setRemaining(player.currentPlaylistItem.getDuration().getTotalSeconds() * 1000);
        player.getCountdown().start();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // After one tick, 3 seconds are left on the item.
        assertEquals(3, player.currentPlaylistItem.getDuration().getTotalSeconds());
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(0, player.currentPlaylistItem.getDuration().getTotalSeconds());
        // Reaching 0 fires the finished listener once.
        assertEquals(1, finished[0]);

        // Selecting another player starts this one again: it is reset and no longer reports.
        player.start();
        // A fresh 2-second countdown that would run to zero.
        player.getCountdown().setRemaining(2000);
        player.getCountdown().start();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        // The count stays at 1 because start cleared the listener.
        assertEquals(1, finished[0]);
    }
}
