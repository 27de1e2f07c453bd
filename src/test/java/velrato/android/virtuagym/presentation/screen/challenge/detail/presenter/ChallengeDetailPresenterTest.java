/*
 * Drives the challenge detail presenter against a view built as a dynamic proxy that records every
 * call it receives as a string. Each test passes a challenge to showChallenge and then checks
 * which view methods were or were not called, and with what arguments. The challenge helper varies
 * only the joined, private and personal flags, the end, the goal and the progress, with all times
 * given in seconds relative to NOW. setUp gives each test a fresh presenter and an empty call
 * list, so records never carry over from one test to the next.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.domain.model.challenge.Challenge;

/** The challenge detail screen's presenter showing a challenge: join/leave/share actions and the time left. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ChallengeDetailPresenterTest {

    /**
     * Seconds since the epoch, read once when the class loads; every end time in the tests is an
     * offset from it, e.g. NOW - 60 is a challenge that ended a minute ago.
     */
    private static final long NOW = System.currentTimeMillis() / 1000L;
    /**
     * Each view call in order, as the proxy records it: the bare method name when it has no
     * arguments, else the name followed by Arrays.toString of the arguments, as in
     * "showLeaveOption[true]".
     */
    private final List<String> calls = new ArrayList<>();
    private ChallengeDetailPresenter presenter;

    @Before
    public void setUp() {
        presenter = new ChallengeDetailPresenter();
        presenter.setAnalyticsInteractor(new FirebaseAnalyticsInteractor(RuntimeEnvironment.getApplication()));
        // The proxy implements only the View interface; its handler answers 0L for methods
        // returning a long and null for every other method.
        presenter.setView((ChallengeDetailPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ChallengeDetailPresenter.View.class}, (proxy, method, args) -> {
                    calls.add(args == null ? method.getName() : method.getName() + Arrays.toString(args));
                    return method.getReturnType() == long.class ? 0L : null;
                }));
    }

    /**
     * Builds challenge 12 from the given flags, end (cast to int seconds), goal and progress;
     * every other argument is the same in every test, so differences in the view calls come from
     * these six parameters alone.
     */
    private static Challenge challenge(boolean joined, boolean isPrivate, boolean personal, long end,
                                       double goal, double progress) {
        return new Challenge(12L, "Run 5000 km", goal, "desc", "summary", "km", "", "", "thumb.png", isPrivate,
                "distance", (int) (NOW - 86400), false, progress, 25, joined, (int) end, 0, 1, 40, personal, false);
    }

    @Test
    public void aRunningOpenChallengeOffersJoiningAndShowsDaysLeftAndProgress() {
        // 3 days and 100 s left: 73 hours, rounded up to 4 days.
        presenter.showChallenge(challenge(false, false, false, NOW + 3 * 86400 + 100, 5000, 1250), false);

        // A challenge that is open and not yet joined is offered for joining with a false join
        // state, while the actions for joined users stay hidden.
        assertTrue(calls.contains("showJoinOption"));
        assertTrue(calls.contains("setJoinState[false]"));
        assertFalse(calls.contains("showChallengeActions"));
        assertTrue(calls.contains("showDaysRemaining[4]"));
        // 1250 of a 5000 goal gives 25%; the description writes both numbers with grouping
        // separators and appends the unit "km".
        assertTrue(calls.contains("setChallengeStatus[25%]"));
        assertTrue(calls.contains("setChallengeDescription[1,250 / 5,000 km]"));
        // Showing a challenge with days left holds no countdown subscription.
        assertNull(presenter.getCountdownSubscription());
    }

    @Test
    public void aJoinedChallengeOffersLeavingAndTellsTheViewWhenItIsAReload() {
        Challenge joined = challenge(true, false, false, NOW + 10 * 86400, 5000, 1250);
        // With the second argument true, the leave option gets false and the share button is
        // shown; shown again with false, the leave option gets true and the share button is not
        // shown.
        presenter.showChallenge(joined, true);

        assertTrue(calls.contains("showLeaveOption[false]"));
        assertTrue(calls.contains("showShareButton"));
        assertTrue(calls.contains("showChallengeActions"));
        assertFalse(calls.contains("showJoinOption"));

        // Clearing the record makes the next assertions see only the calls from the second
        // showChallenge.
        calls.clear();
        presenter.showChallenge(joined, false);
        assertTrue(calls.contains("showLeaveOption[true]"));
        assertFalse(calls.contains("showShareButton"));
    }

    @Test
    public void privatePersonalOrEndedChallengesCannotBeJoined() {
        // The three challenges are private, personal, and ended a minute ago; none of them offers
        // joining.
        presenter.showChallenge(challenge(false, true, false, NOW + 10 * 86400, 5000, 0), false);
        presenter.showChallenge(challenge(false, false, true, NOW + 10 * 86400, 5000, 0), false);
        presenter.showChallenge(challenge(false, false, false, NOW - 60, 5000, 0), false);

        assertFalse(calls.contains("showJoinOption"));
        // Only the ended challenge reports no time remaining, and exactly once, so the two running
        // ones do not report it.
        assertEquals(1, calls.stream().filter("showNoTimeRemaining"::equals).count());
        assertNull(presenter.getCountdownSubscription());
    }

    @Test
    public void aChallengeWithoutGoalShowsNoPercentageAndOnlyTheProgress() {
        // With a goal of 0 no percentage is given: the status is an empty string and the
        // description shows the progress and its unit alone, with no "/ goal" part.
        presenter.showChallenge(challenge(false, false, false, NOW + 10 * 86400, 0, 42.5), false);

        assertTrue(calls.contains("setChallengeStatus[]"));
        assertTrue(calls.contains("setChallengeDuration[100]"));
        assertTrue(calls.contains("setChallengeDescription[42.5 km]"));
    }
}
