/*
 * Checks the text and percentage that the player controls presenter sends to its view for a cardio
 * activity and for strength sets. A reflection proxy stands in as the view and records the
 * arguments of every showProgress call, and assertShown checks only the last recorded call. info
 * builds a minimal activity and definition with the given type, set type, duration and sets, which
 * the tests wrap in playlist items. Each test sets the remaining time or reps on an item and calls
 * the matching update method, so the expected figures can be traced from the item's totals.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo;
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction;
import velrato.android.common.data.unit.Distance;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Velocity;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.conversion.Duration;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.model.avatartype.AvatarType;
import velrato.android.common.domain.model.difficulty.Difficulty;
import velrato.android.ui.activity.domain.activityplayer.CardioActivityPlaylistItem;
import velrato.android.ui.activity.domain.activityplayer.StrengthActivityPlaylistItem;

/** The activity player's progress bar and remaining-time text while a cardio activity or a set plays. */
public class ActivityPlayerControlsPresenterTest {

    /**
     * Arguments of each showProgress call in call order: the text first, then the percentage as a
     * Float.
     */
    private final List<Object[]> progress = new ArrayList<>();
    private ActivityPlayerControlsPresenter presenter;

    @Before
    public void setUp() {
        presenter = new ActivityPlayerControlsPresenter();
        presenter.setDurationFormatter(new DurationFormatter());
        // The proxy records only showProgress calls and returns null from every method of the
        // view.
        presenter.setView((ActivityPlayerControlsPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ActivityPlayerControlsPresenter.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showProgress")) {
                        progress.add(args);
                    }
                    return null;
                }));
    }

    /**
     * Only the duration, sets and set type of the activity vary; every other argument is a fixed
     * zero, false or null value, and the definition takes the type and set type.
     */
    private static ActivityInfo info(Type type, SetType setType, long durationSeconds, List<StrengthSet> sets) {
        Activity activity = new Activity(1L, 2L, 3L, 4L, 0, null, new Duration(durationSeconds, TimeUnit.SECONDS),
                false, 0, new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), null, null, null,
                null, null, 0, null, Timestamp.Factory.fromSeconds(0), sets, setType, null, null, null, null, false,
                null, null, null, false, false);
        // The definition carries the same set type as the activity, and an empty instruction list.
        ActivityDefinition definition = new ActivityDefinition(3L, "Run", null, "run", true, "run", type, null,
                Difficulty.BEGINNER, null, null, null, null, null, null, new Duration(0L, TimeUnit.SECONDS), null, null,
                null, null, null, null, 0, false, 1f, null, false, false, false, false, false, false, null, null,
                false, false, setType, null, null, null, 0, null, null, AvatarType.MALE,
                Collections.<ActivityInstruction>emptyList(), null, null, false);
        return new ActivityInfo(activity, definition);
    }

    /**
     * Compares the most recent showProgress call, so earlier updates in the same test do not
     * affect the result.
     */
    private void assertShown(String text, float percent) {
        Object[] shown = progress.get(progress.size() - 1);
        assertEquals(text, shown[0]);
        // The percentage is compared within 0.01.
        assertEquals(percent, (Float) shown[1], 0.01f);
    }

    @Test
    public void aPlayingCardioActivityShowsTheTimeLeftAndItsShareDone() {
        // A 60 s cardio activity with 31 s left, so the shown percentage comes from the time left
        // relative to 60.
        CardioActivityPlaylistItem item = new CardioActivityPlaylistItem(info(Type.CARDIO, SetType.SECONDS, 60, Collections.<StrengthSet>emptyList()));
        item.setDuration(new Duration(31L, TimeUnit.SECONDS));

        presenter.updateCardioProgress(item);

        // One second ahead, so the bar fills on the last second: (1 - 30/60) * 100.
        assertShown(":31", 50f);
        // With no time left the text reads :00 and the bar is full at 100.
        item.setDuration(new Duration(0L, TimeUnit.SECONDS));
        presenter.updateCardioProgress(item);
        assertShown(":00", 100f);
    }

    @Test
    public void anHourAndFiveSecondsLeftKeepsTheZeroMinutes() {
        // 7208 s total and 3605 s left: one second ahead is 3604, and (1 − 3604 / 7208) × 100 =
        // 50.
        CardioActivityPlaylistItem item = new CardioActivityPlaylistItem(info(Type.CARDIO, SetType.SECONDS, 7208, Collections.<StrengthSet>emptyList()));
        item.setDuration(new Duration(3605L, TimeUnit.SECONDS));

        presenter.updateCardioProgress(item);

        // Past an hour, the text keeps two-digit hours and the zero minutes: 01:00:05.
        assertShown("01:00:05", 50f);
    }

    @Test
    public void aRepSetShowsTheRepsLeftAndTheShareDone() {
        // A set of 10 reps at 20 kg with a 60 s rest, counted in reps.
        StrengthSet set = new StrengthSet(10, new Weight(20f, WeightUnit.KG), SetType.REPS, 60);
        StrengthActivityPlaylistItem item = new StrengthActivityPlaylistItem(
                info(Type.STRENGTH, SetType.REPS, 0, Arrays.asList(set)), 0);
        // With 4 reps left, the text shows the count and the bar reads (1 − 4 / 10) × 100 = 60.
        item.setReps(4);

        presenter.updateStrengthProgress(item);

        assertShown("4", 60f);
    }

    @Test
    public void aTimedSetStartsAtZeroThenRunsOneSecondAhead() {
        // A timed set of 30 s; the reps field of the item holds the seconds left.
        StrengthSet set = new StrengthSet(30, new Weight(0f, WeightUnit.KG), SetType.SECONDS, 60);
        StrengthActivityPlaylistItem item = new StrengthActivityPlaylistItem(
                info(Type.STRENGTH, SetType.SECONDS, 0, Arrays.asList(set)), 0);

        // Before any reps are set on the item, the set shows its full 30 s and 0 percent.
        presenter.updateStrengthProgress(item);
        assertShown(":30", 0f);

        item.setReps(10);
        presenter.updateStrengthProgress(item);
        // With 10 s left, one second ahead gives (1 − 9 / 30) × 100 = 70, while the text still
        // reads :10.
        assertShown(":10", 70f);
    }
}
