/*
 * Builds playlists through ActivityPlaylistFactory from hand-made activities. It checks the
 * resulting item order, the current item after selecting or moving on, and how long rests last.
 * info turns each given rest into one 10-rep set, so the number of rests passed is the number of
 * sets. playlist passes plain constructors as item factories, while the rebuild test passes
 * closures that hold the previous playlist. The rest-length tests build ActivityRestPlaylistItem
 * and ActivityInfo directly.
 */
package velrato.android.ui.activity.domain.activityplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import velrato.android.activity_core.domain.model.activity.Activity;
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
 * The activity player's play order: the playlist built from a workout's activities (sets, supersets,
 * rests in between), moving on to the next item to play, jumping to an activity, and rest lengths.
 */
public class ActivityPlaylistTest {

    /**
     * restAfterExercise and restAfterSets are the definition-level values that the last two tests
     * fall back on.
     */
    private static ActivityDefinition definition(Type type, int restAfterExercise, List<Integer> restAfterSets) {
        return new ActivityDefinition(1L, "Act", null, "act", true, "act", type, null, Difficulty.BEGINNER,
                null, null, null, null, null, null, new Duration(0L, TimeUnit.SECONDS), null, null, null, null,
                null, null, 0, false, 5f, null, false, false, false, false, false, false, null, null, false,
                false, SetType.REPS, null, null, restAfterSets, restAfterExercise, null, null, AvatarType.MALE,
                Collections.emptyList(), null, null, false);
    }

    /**
     * Every definition built here has a zero rest after exercise and no set rests, so playlist
     * rests come from the activity alone.
     */
    private static ActivityInfo info(long localId, Type type, Integer restAfterExercise, boolean linkedToNext,
                                     int... restsAfterSets) {
        List<StrengthSet> sets = new ArrayList<>();
        for (int rest : restsAfterSets) {
            sets.add(new StrengthSet(10, new Weight(0f, WeightUnit.KG), SetType.REPS, rest));
        }
        Activity activity = new Activity(localId, null, 1L, 7L, restAfterExercise, null,
                new Duration(300L, TimeUnit.SECONDS), false, 0, new Velocity(0f, VelocityUnit.KPH),
                new Distance(0f, DistanceUnit.KM), null, null, null, null, null, 0, null, Timestamp.Factory.fromMillis(1_000L),
                sets, SetType.REPS, null, null, null, null, linkedToNext, null, null, null, false, false);
        return new ActivityInfo(activity, definition(type, 0, null));
    }

    /**
     * withRests adds rest items between played items; selected is an index into infos, not into
     * the item list.
     */
    private static ActivityPlaylist playlist(List<ActivityInfo> infos, int selected, boolean withRests) {
        ActivityPlaylistFactory.PlayListItemFactory items = new ActivityPlaylistFactory.PlayListItemFactory(
                StrengthActivityPlaylistItem::new, CardioActivityPlaylistItem::new, ActivityRestPlaylistItem::new);
        return new ActivityPlaylistFactory().createPlaylist(infos, selected, withRests, items);
    }

    @Test
    public void workoutBecomesSetsAndCardioWithRestsBetweenStartingAtTheChosenActivity() {
        // Items come out as set 0, rest 45, set 1, rest 60, cardio, with no rest after the last
        // item. Selecting activity index 1 puts the current item on the cardio at item index 4.
        ActivityPlaylist list = playlist(Arrays.asList(info(1, Type.STRENGTH, null, false, 45, 60),
                info(2, Type.CARDIO, 90, false)), 1, true);

        assertEquals(5, list.getItems().size());
        assertEquals(1, ((StrengthActivityPlaylistItem) list.getItems().get(2)).getSetIndex());
        assertEquals(45, ((ActivityRestPlaylistItem) list.getItems().get(1)).getRestSeconds());
        assertEquals(60, ((ActivityRestPlaylistItem) list.getItems().get(3)).getRestSeconds());
        assertTrue(list.getCurrentItem() instanceof CardioActivityPlaylistItem);
        assertEquals(4, list.getCurrentIndex());
    }

    @Test
    public void aSupersetAlternatesItsActivitiesSetBySet() {
        // Activity 1 is linked to activity 2 and has 3 sets, activity 2 has 2; rests are off.
        ActivityPlaylist list = playlist(Arrays.asList(info(1, Type.STRENGTH, null, true, 0, 0, 0),
                info(2, Type.STRENGTH, null, false, 0, 0)), 0, false);

        StringBuilder order = new StringBuilder();
        for (ActivityPlaylistItem item : list.getItems()) {
            order.append(item.getActivityInfo().getActivity().getLocalId())
                    .append(((StrengthActivityPlaylistItem) item).getSetIndex()).append(' ');
        }
        // Each entry is the local id followed by the set index: the sets alternate until activity
        // 2 runs out, then activity 1's third set follows alone.
        assertEquals("10 20 11 21 12 ", order.toString());
    }

    @Test
    public void movingOnSkipsDoneItemsAndNeverPlaysTwoRestsInARow() {
        // Items: set 0, rest, set 1, rest, cardio.
        ActivityPlaylist list = playlist(Arrays.asList(info(1, Type.STRENGTH, null, false, 30, 30),
                info(2, Type.CARDIO, null, false)), 0, true);
        List<ActivityPlaylistItem> items = list.getItems();

        items.get(0).setDone(true);
        // From the done item 0, the next undone item is the rest at 1.
        assertTrue(list.moveToNextPlayableItem());
        assertEquals(1, list.getCurrentIndex());

        // Resting after set 1 while set 2 is already done: the next rest is skipped too.
        items.get(2).setDone(true);
        assertTrue(list.moveToNextPlayableItem());
        // Set 1 at index 2 is done, and playing the rest at 3 right after the rest at 1 would be
        // two rests in a row, so it moves on to the cardio at 4.
        assertEquals(4, list.getCurrentIndex());

        items.get(4).setDone(true);
        // Nothing undone follows the last item, so it returns false and leaves the index where it
        // was.
        assertFalse(list.moveToNextPlayableItem());
        assertEquals(4, list.getCurrentIndex());
    }

    @Test
    public void jumpingToAnActivityFromARestKeepsTheRestTimeLeft() {
        ActivityPlaylist list = playlist(Arrays.asList(info(1, Type.STRENGTH, null, false, 40, 40),
                info(2, Type.CARDIO, null, false)), 0, true);
        ActivityRestPlaylistItem rest = (ActivityRestPlaylistItem) list.getItems().get(1);
        // Set index 1 of activity 1 is item 2.
        assertTrue(list.selectItemForActivity(1L, 1));
        assertEquals(2, list.getCurrentIndex());

        list.setCurrentIndex(1);
        // A rest partly run down: 25 of its 40 seconds left.
        rest.setRestSeconds(25);
        assertTrue(list.selectItemForActivity(2L, 0));
        // Jumping away from the rest kept its time at 25 rather than resetting it to 40.
        assertEquals(25, rest.getInitialRestSeconds());
        assertSame(list.getItems().get(4), list.getCurrentItem());

        // An unknown local id, and a set index beyond the activity's two sets, both return false
        // and keep the current item at 4.
        assertFalse(list.selectItemForActivity(99L, 0));
        assertFalse(list.selectItemForActivity(1L, 5));
        assertEquals(4, list.getCurrentIndex());
    }

    @Test
    public void aCardioActivityAddedToTheWorkoutJoinsTheRebuiltPlaylist() {
        ActivityPlaylist old = playlist(Collections.singletonList(info(1, Type.STRENGTH, null, false, 30)), 0, false);
        // The closures are given the old playlist; the cardio item, which has no counterpart
        // there, still comes out not done.
        ActivityPlaylist rebuilt = new ActivityPlaylistFactory().createPlaylist(
                Arrays.asList(info(1, Type.STRENGTH, null, false, 30), info(2, Type.CARDIO, null, false)), 0, false,
                new ActivityPlaylistFactory.PlayListItemFactory(
                        new ActivityPlaylistFactoryCreateUpdatedStrengthPlaylistItemClosure(old),
                        new ActivityPlaylistFactoryCreateUpdatedCardioPlaylistItemClosure(old),
                        new ActivityPlaylistFactoryCreateUpdatedRestPlaylistItemClosure(old)));

        assertEquals(2, rebuilt.getItems().size());
        assertTrue(rebuilt.getItems().get(1) instanceof CardioActivityPlaylistItem);
        assertFalse(rebuilt.getItems().get(1).getDone());
    }

    @Test
    public void restAfterCardioIsItsOwnRestElseTheDefinitionsElseThirtySeconds() {
        ActivityPlaylistItem next = new StrengthActivityPlaylistItem(info(9, Type.STRENGTH, null, false, 0), 0);
        Activity cardio = info(2, Type.CARDIO, 90, false).getActivity();

        // The activity's own 90 wins over the definition's 50.
        assertEquals(90, new ActivityRestPlaylistItem(new CardioActivityPlaylistItem(
                new ActivityInfo(cardio, definition(Type.CARDIO, 50, null))), next).getRestSeconds());
        // Zero on the activity counts as unset, so the definition's 50 applies.
        cardio.setRestPeriodAfterExercise(0);
        assertEquals(50, new ActivityRestPlaylistItem(new CardioActivityPlaylistItem(
                new ActivityInfo(cardio, definition(Type.CARDIO, 50, null))), next).getRestSeconds());
        // With both at zero, the fallback is 30 seconds.
        assertEquals(30, new ActivityRestPlaylistItem(new CardioActivityPlaylistItem(
                new ActivityInfo(cardio, definition(Type.CARDIO, 0, null))), next).getRestSeconds());
    }

    @Test
    public void restAfterASetMissingFromTheActivityComesFromTheDefinitionElseThirtySeconds() {
        Activity oneSet = info(3, Type.STRENGTH, null, false, 15).getActivity();
        ActivityInfo withDefaults = new ActivityInfo(oneSet, definition(Type.STRENGTH, 0, Arrays.asList(20, 25)));

        // Index 0 has an activity set, so its own 15 is used.
        assertEquals(15, withDefaults.getSetDuration(0));
        // The activity has no set 1, so entry 1 of the definition's list, 25, is used; the list's
        // 20 at index 0 is never consulted here.
        assertEquals(25, withDefaults.getSetDuration(1));
        // Past both lists, the rest is 30 seconds.
        assertEquals(30, withDefaults.getSetDuration(2));
    }
}
