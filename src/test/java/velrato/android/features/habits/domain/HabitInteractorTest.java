/*
 * Runs HabitInteractor on the app database with its repository, factory and data mapper wired by
 * hand in setUp around one UserDetails. One test enables the defaults and reads the current week
 * back; the other saves a single cardio habit and checks that the week fills the other two types
 * with disabled defaults that were never saved.
 */
package velrato.android.features.habits.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import java.util.EnumSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.injection.CommonInjector;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.model.habit.Habit;
import velrato.android.features.habits.domain.model.habit.HabitType;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * The habit screens' interactor on the app's database: switching on the default habits, and the
 * habits of a week (one per type, a disabled default where the user has none).
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HabitInteractorTest {

    private final HabitInteractor interactor = new HabitInteractor();

    @Before
    public void setUp() {
        // UserDetails needs the application component's resource retriever; the repository and the
        // factory share this one instance, so both work for the same user.
        UserDetails userDetails = new UserDetails();
        userDetails.resourceRetriever = CommonInjector.Companion.getApplicationComponent().resourceRetriever();
        HabitRepository repository = new HabitRepository();
        repository.userDetails = userDetails;
        HabitFactory factory = new HabitFactory();
        factory.userDetails = userDetails;
        interactor.habitRepository = repository;
        interactor.habitFactory = factory;
        interactor.habitDataMapper = new HabitDataMapper();
    }

    @Test
    public void enablingTheDefaultsSavesThreeEnabledHabitsForThisWeek() throws Exception {
        // hasHabits is false first, so every habit read below comes from enableDefaultHabits.
        assertFalse(await((s, c) -> interactor.hasHabits(c)));
        await((s, c) -> interactor.enableDefaultHabits(c));

        List<Habit> week = await((s, c) -> interactor.getAllHabitsForDate(Timestamp.Factory.now(), c));

        assertTrue(await((s, c) -> interactor.hasHabits(c)));
        assertEquals(3, week.size());
        for (Habit habit : week) {
            assertTrue(habit.getEnabled());
            // A local id shows each default was written to the database, and each is still flagged
            // dirty.
            assertTrue(habit.getDirty());
            assertTrue(habit.getLocalId() != null);
        }
        // The week lists steps first, then the other two types; the defaults are a steps goal of
        // 10000 on every day, three days for the second habit and a goal of 8 for the third.
        assertEquals(HabitType.STEPS, week.get(0).getType());
        assertEquals(10000f, week.get(0).getDailyGoal(), 0f);
        assertEquals(Habit.Day.Companion.getALL(), week.get(0).getPreferredDays());
        assertEquals(EnumSet.of(Habit.Day.MONDAY, Habit.Day.WEDNESDAY, Habit.Day.SATURDAY), week.get(1).getPreferredDays());
        assertEquals(8f, week.get(2).getDailyGoal(), 0f);
    }

    @Test
    public void typesWithoutAHabitGetADisabledUnsavedDefault() throws Exception {
        // Only cardio is stored, built by the factory with a goal of 45 on Sunday and switched on
        // before saving.
        Habit cardio = interactor.habitFactory.buildHabit(HabitType.CARDIO, 45f, EnumSet.of(Habit.Day.SUNDAY),
                Timestamp.Factory.fromMillis(0), Timestamp.Factory.fromMillis(0));
        cardio.setEnabled(true);
        await((s, c) -> interactor.replaceHabit(cardio, c));

        List<Habit> week = await((s, c) -> interactor.getAllHabitsForDate(Timestamp.Factory.now(), c));

        assertEquals(3, week.size());
        assertEquals(45f, week.get(1).getDailyGoal(), 0f);
        assertTrue(week.get(1).getEnabled());
        assertEquals(HabitType.STEPS, week.get(0).getType());
        assertFalse(week.get(0).getEnabled());
        // A null local id marks a default the interactor built for the missing steps type without
        // writing it.
        assertEquals(null, week.get(0).getLocalId());
        assertFalse(week.get(2).getEnabled());
    }
}
