/*
 * Checks HabitRepository's queries against rows written by InsertHabits: which habit of a type a
 * week uses, whether any habit history exists, and which dirty habits the sync should create or
 * update. setUp reads the user id from the repository's own UserDetails, so saved habits can
 * belong to that user or to another one. The last test calls HabitMapper's parser for preferred
 * days directly.
 */
package velrato.android.features.habits.domain.db.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.injection.CommonInjector;
import velrato.android.features.habits.domain.db.habit.operation.InsertHabits;
import velrato.android.features.habits.domain.model.habit.Habit;
import velrato.android.features.habits.domain.model.habit.HabitType;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * Habits saved in the app's SQLite database (the settings screen's InsertHabits) and read back by
 * the habit screens (the habit of a type that applies to a week) and by the sync (what to upload).
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HabitRepositoryTest {

    /**
     * Instants in milliseconds, ascending from FEB_1 to APR_10; MAR_13 serves as the queried week.
     */
    private static final long FEB_1 = 1706745600000L, MAR_1 = 1709251200000L, MAR_5 = 1709596800000L,
            MAR_13 = 1710331200000L, APR_10 = 1712707200000L;

    private final HabitRepository repository = new HabitRepository();
    private long user;

    @Before
    public void setUp() {
        UserDetails userDetails = new UserDetails();
        userDetails.resourceRetriever = CommonInjector.Companion.getApplicationComponent().resourceRetriever();
        repository.userDetails = userDetails;
        user = repository.userDetails.getUserId();
    }

    /**
     * A null local id lets the insert assign one; created fills both later timestamps, and only
     * the remote id, owner, type, created time and dirty flag vary.
     */
    private static Habit habit(String remoteId, long userId, HabitType type, long created, boolean dirty) {
        return new Habit(null, remoteId, userId, type.getTechnicalValue(), true, 8000f,
                EnumSet.of(Habit.Day.MONDAY, Habit.Day.FRIDAY), Timestamp.Factory.fromMillis(0),
                Timestamp.Factory.fromMillis(0), Timestamp.Factory.fromMillis(created),
                Timestamp.Factory.fromMillis(created), dirty);
    }

    /**
     * Compares InsertHabits' returned count with the input, so a row that is not written fails the
     * test here.
     */
    private void save(Habit... habits) throws InterruptedException {
        int saved = await((scope, c) -> new InsertHabits(Arrays.asList(habits)).execute(c));
        assertEquals(habits.length, saved);
    }

    @Test
    public void aSavedHabitIsReadBackForTheWeek() throws Exception {
        save(habit("g-1", user, HabitType.STEPS, MAR_1, false));

        Habit read = await((scope, c) -> repository.findByTypeInWeek(Timestamp.Factory.fromMillis(MAR_13), HabitType.STEPS, c));

        assertEquals("g-1", read.getRemoteId());
        assertEquals(HabitType.STEPS, read.getType());
        assertEquals(8000f, read.getDailyGoal(), 0f);
        assertTrue(read.getEnabled());
        assertEquals(EnumSet.of(Habit.Day.MONDAY, Habit.Day.FRIDAY), read.getPreferredDays());
        // The created time comes back with the same milliseconds it was saved with.
        assertEquals(MAR_1, read.getCreated().getTimeInMillis());
    }

    @Test
    public void theWeekUsesTheNewestHabitCreatedByThenOfTheUsersOwn() throws Exception {
        // Four cardio habits: the user's at FEB_1, MAR_1 and APR_10, and another user's at MAR_5.
        save(habit("old", user, HabitType.CARDIO, FEB_1, false), habit("new", user, HabitType.CARDIO, MAR_1, false),
                habit("later", user, HabitType.CARDIO, APR_10, false),
                habit("other-user", user + 1, HabitType.CARDIO, MAR_5, false));
        Timestamp week = Timestamp.Factory.fromMillis(MAR_13);

        Habit cardio = await((scope, c) -> repository.findByTypeInWeek(week, HabitType.CARDIO, c));
        // For MAR_13 the week takes "new": "later" was created after it, "old" is older, and
        // "other-user" belongs to another user despite being newer.
        assertEquals("new", cardio.getRemoteId());
        // With no strength habit stored, the result is null, not a default.
        assertNull(await((scope, c) -> repository.findByTypeInWeek(week, HabitType.STRENGTH, c)));
        List<Habit> forWeek = await((scope, c) -> repository.findForWeek(week, c));
        // One habit for the week, although the user saved three cardio habits.
        assertEquals(1, forWeek.size());
        assertTrue(await((scope, c) -> repository.getHasHabitsHistory(c)));
    }

    @Test
    public void syncUploadsNewDirtyHabitsAndUpdatesDirtyKnownOnes() throws Exception {
        assertFalse(await((scope, c) -> repository.getHasHabitsHistory(c)));
        // A dirty habit without a remote id must be created by the sync, the dirty "known" one
        // must be updated, and the clean one appears in neither list.
        save(habit(null, user, HabitType.STEPS, MAR_1, true), habit("known", user, HabitType.CARDIO, MAR_1, true),
                habit("clean", user, HabitType.STRENGTH, MAR_1, false));

        List<Habit> unsynced = await((scope, c) -> repository.getUnsynced(c));
        List<Habit> updated = await((scope, c) -> repository.getUpdated(c));

        assertEquals(1, unsynced.size());
        assertEquals(HabitType.STEPS, unsynced.get(0).getType());
        assertEquals(1, updated.size());
        assertEquals("known", updated.get(0).getRemoteId());
    }

    @Test
    public void preferredDaysDropUnknownAndRepeatedValues() {
        // The unknown "xx" is dropped and the repeated "mo" is counted once; an empty string gives
        // an empty set rather than failing.
        assertEquals(EnumSet.of(Habit.Day.MONDAY, Habit.Day.FRIDAY), HabitMapper.INSTANCE.parsePreferredDays("mo,xx,fr,mo"));
        assertTrue(HabitMapper.INSTANCE.parsePreferredDays("").isEmpty());
    }
}
