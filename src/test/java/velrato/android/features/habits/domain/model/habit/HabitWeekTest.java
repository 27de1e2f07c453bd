/*
 * Checks HabitDay's percentages and goal test, and HabitWeek's completion rule, on values built by
 * hand, without a database.
 */
package velrato.android.features.habits.domain.model.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import org.junit.Test;

import velrato.android.common.data.unit.Timestamp;

/**
 * The habit week overview's rules: a day's progress towards the daily goal (done, and done plus
 * planned), and when a week counts as completed.
 */
public class HabitWeekTest {

    private static final Timestamp DAY = Timestamp.Factory.fromMillis(1710331200000L);

    private static Habit habit(Set<Habit.Day> preferredDays) {
        // The goal is 30 and only the preferred days vary, since completion is counted against
        // them; DAY fills every timestamp.
        return new Habit(1L, "g", 7L, "cardio", true, 30f, preferredDays, DAY, DAY, DAY, DAY, false);
    }

    @Test
    public void aDayShowsDoneAndPlannedProgressTowardsItsGoal() {
        // Goal 30, 15 done and 6 planned: 15/30 is 50 percent, and (15 + 6)/30 is 70 percent.
        HabitDay day = new HabitDay(DAY, 30f, 15f, 6f);

        assertEquals(50f, day.getValuePercentage(), 0.001f);
        assertEquals(70f, day.getTotalPercentage(), 0.001f);
        assertFalse(day.isGoalReached());
        // Done exactly equal to the goal counts as reached.
        assertTrue(new HabitDay(DAY, 30f, 30f, 0f).isGoalReached());
        // Planned activities never reach the goal by themselves.
        assertFalse(new HabitDay(DAY, 30f, 0f, 45f).isGoalReached());
    }

    @Test
    public void aWeekIsCompletedOnceAsManyDaysReachedTheGoalAsThereArePreferredDays() {
        HabitDay reached = new HabitDay(DAY, 30f, 40f, 0f);
        HabitDay missed = new HabitDay(DAY, 30f, 10f, 0f);
        Set<Habit.Day> twoDays = EnumSet.of(Habit.Day.MONDAY, Habit.Day.THURSDAY);

        // Two preferred days need two reached days: the first list has two, the second only one;
        // days missed in between do not matter.
        assertTrue(new HabitWeek(habit(twoDays), Arrays.asList(reached, missed, reached, missed)).isCompleted());
        assertFalse(new HabitWeek(habit(twoDays), Arrays.asList(reached, missed, missed, missed)).isCompleted());
        // No preferred days asks for none, so even a single missed day completes the week.
        assertTrue(new HabitWeek(habit(EnumSet.noneOf(Habit.Day.class)), Arrays.asList(missed)).isCompleted());
    }
}
