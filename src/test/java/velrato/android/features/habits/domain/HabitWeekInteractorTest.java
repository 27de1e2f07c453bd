/*
 * Drives HabitWeekInteractor over the app database: setUp wires it to a HabitInteractor and a
 * HabitActivityRepository that share one UserDetails, and stores three activity definitions. Each
 * test inserts enabled habits that prefer Tuesday, adds diary activities on TUE and THU, asks for
 * the week containing WED, and reads each HabitDay by its formatted date. The activities refer to
 * the stored definitions by id, and the second test relies on their differing met values.
 */
package velrato.android.features.habits.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.activity_core.domain.db.activity.operation.InsertActivities;
import velrato.android.activity_core.domain.db.activitydefinition.operation.InsertActivityDefinitionsListTransaction;
import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.common.data.unit.Distance;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Velocity;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.Duration;
import velrato.android.common.domain.model.avatartype.AvatarType;
import velrato.android.common.domain.model.difficulty.Difficulty;
import velrato.android.common.injection.CommonInjector;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.db.habit.operation.InsertHabits;
import velrato.android.features.habits.domain.model.habit.Habit;
import velrato.android.features.habits.domain.model.habit.HabitDay;
import velrato.android.features.habits.domain.model.habit.HabitType;
import velrato.android.features.habits.domain.model.habit.HabitWeek;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * The habit week overview: for each enabled habit, the seven days of the week with what the
 * user's diary holds towards the daily goal (steps; cardio minutes of intense enough exercise;
 * strength sets), done and planned, read from the app's database.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HabitWeekInteractorTest {

    /**
     * Consecutive days 86,400,000 ms (24 hours) apart; querying WED puts the other two in the same
     * week.
     */
    private static final long TUE = 1710244800000L, WED = TUE + 86_400_000L, THU = WED + 86_400_000L; // noon UTC
    private final HabitWeekInteractor interactor = new HabitWeekInteractor();
    /**
     * Kept as a field because the activity and habits helpers stamp the user's id on what they
     * create.
     */
    private UserDetails userDetails;

    @Before
    public void setUp() throws Exception {
        ApplicationComponent app = CommonInjector.Companion.getApplicationComponent();
        userDetails = new UserDetails();
        userDetails.resourceRetriever = app.resourceRetriever();
        // The activity mapper takes its velocity, distance and weight units from the application
        // component; the activity repository reaches it through the HabitActivityMapper.
        ActivityMapper activityMapper = new ActivityMapper();
        activityMapper.velocityUnit = app.velocityUnit();
        activityMapper.distanceUnit = app.distanceUnit();
        activityMapper.weightUnit = app.weightUnit();
        HabitActivityMapper habitActivityMapper = new HabitActivityMapper();
        habitActivityMapper.activityMapper = activityMapper;
        HabitActivityRepository activities = new HabitActivityRepository();
        activities.userDetails = userDetails;
        activities.mapper = habitActivityMapper;
        HabitRepository habits = new HabitRepository();
        habits.userDetails = userDetails;
        HabitFactory factory = new HabitFactory();
        factory.userDetails = userDetails;
        // The week interactor gets both halves: habits through this interactor, wired as in
        // HabitInteractorTest, and diary entries through the activity repository.
        HabitInteractor habitInteractor = new HabitInteractor();
        habitInteractor.habitRepository = habits;
        habitInteractor.habitFactory = factory;
        habitInteractor.habitDataMapper = new HabitDataMapper();
        interactor.habitInteractor = habitInteractor;
        interactor.habitActivityRepository = activities;

        // Definition 100 is cardio with met 8, 101 is cardio with met 3 and 200 is strength with
        // met 5; the second test shows that minutes under 101 are not counted while those under
        // 100 are.
        await((s, c) -> new InsertActivityDefinitionsListTransaction(Arrays.asList(definition(100, Type.CARDIO, 8f),
                definition(101, Type.CARDIO, 3f), definition(200, Type.STRENGTH, 5f))).execute(c));
    }

    /**
     * Only id, type and met vary; every other constructor argument is a fixed value these tests
     * leave alone.
     */
    private static ActivityDefinition definition(long id, Type type, float met) {
        return new ActivityDefinition(id, "Act " + id, null, "act-" + id, true, "act", type, null, Difficulty.BEGINNER,
                null, null, null, null, null, null, new Duration(0L, TimeUnit.SECONDS), null, null, null, null, null,
                null, 0, false, met, null, false, false, false, false, false, false, null, null, false, false,
                SetType.REPS, null, null, null, 0, null, null, AvatarType.MALE, Collections.emptyList(), null, null, false);
    }

    /**
     * Minutes become a Duration in seconds, and sets becomes that many strength sets of 10 reps;
     * day serves as both timestamps, so the activity lands on that day.
     */
    private Activity activity(long definition, long day, boolean done, int minutes, Integer steps, int sets) {
        List<StrengthSet> strengthSets = new ArrayList<>();
        for (int i = 0; i < sets; i++) {
            strengthSets.add(new StrengthSet(10, new Weight(0f, WeightUnit.KG), SetType.REPS, 30));
        }
        return new Activity(null, null, definition, (long) userDetails.getUserId(), null, steps,
                new Duration(minutes * 60L, TimeUnit.SECONDS), done, 0, new Velocity(0f, VelocityUnit.KPH),
                new Distance(0f, DistanceUnit.KM), null, null, null, null, null, 1, Timestamp.Factory.fromMillis(day),
                Timestamp.Factory.fromMillis(day), strengthSets, SetType.REPS, null, null, null, null, false, null, null,
                null, true, false);
    }

    /**
     * Every habit is enabled, prefers only Tuesday and aims at 5000 for steps or 30 for the other
     * types; its two later timestamps lie 30 days before TUE and at TUE, so none is newer than the
     * queried week.
     */
    private void habits(HabitType... types) throws InterruptedException {
        List<Habit> habits = new ArrayList<>();
        for (HabitType type : types) {
            habits.add(new Habit(null, null, userDetails.getUserId(), type.getTechnicalValue(), true,
                    type == HabitType.STEPS ? 5000f : 30f, EnumSet.of(Habit.Day.TUESDAY), Timestamp.Factory.fromMillis(0),
                    Timestamp.Factory.fromMillis(0), Timestamp.Factory.fromMillis(TUE - 30 * 86_400_000L),
                    Timestamp.Factory.fromMillis(TUE), false));
        }
        await((s, c) -> new InsertHabits(habits).execute(c));
    }

    /**
     * SimpleDateFormat uses the JVM's default time zone; with the test times at midday, the
     * formatted date stays the same for any offset under twelve hours.
     */
    private static Map<String, HabitDay> byDate(HabitWeek week) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Map<String, HabitDay> days = new HashMap<>();
        for (HabitDay day : week.getDays()) {
            days.put(format.format(day.getDay().toDate()), day);
        }
        return days;
    }

    @Test
    public void eachEnabledHabitGetsItsWeekOfDoneAndPlannedProgress() throws Exception {
        habits(HabitType.STEPS, HabitType.CARDIO, HabitType.STRENGTH);
        // On TUE: a done cardio of 30 minutes with 6000 steps, a planned cardio of 20 minutes and
        // a done strength of 3 sets; on THU, a planned strength of 2 sets.
        await((s, c) -> new InsertActivities(Arrays.asList(
                activity(100, TUE, true, 30, 6000, 0), activity(100, TUE, false, 20, null, 0),
                activity(200, TUE, true, 0, null, 3), activity(200, THU, false, 0, null, 2))).execute(c));

        List<HabitWeek> weeks = await((s, c) -> interactor.getEnabledHabitsForWeek(Timestamp.Factory.fromMillis(WED), c));

        assertEquals(3, weeks.size());
        Map<String, HabitDay> steps = byDate(weeks.get(0)), cardio = byDate(weeks.get(1)), strength = byDate(weeks.get(2));
        assertEquals(7, weeks.get(1).getDays().size());
        // Steps come from the done cardio activity: 6000 against a goal of 5000 reaches it.
        assertEquals(6000f, steps.get("2024-03-12").getValue(), 0f);
        assertTrue(steps.get("2024-03-12").isGoalReached());
        assertEquals(30f, cardio.get("2024-03-12").getValue(), 0f);
        // Done 30 of 30 is 100 percent, and the planned 20 minutes add 20/30 of the goal, about
        // 66.67, for a total near 166.67.
        assertEquals(100f + 20f / 30f * 100f, cardio.get("2024-03-12").getTotalPercentage(), 0.01f);
        assertEquals(3f, strength.get("2024-03-12").getValue(), 0f);
        // Thursday holds only the planned 2 sets, 2/30 of the goal, about 6.67 percent.
        assertEquals(2f / 30f * 100f, strength.get("2024-03-14").getTotalPercentage(), 0.01f);
        assertEquals(0f, cardio.get("2024-03-13").getValue(), 0f);
        // Tuesday is the single preferred day and reached 30 of 30, which completes the week.
        assertTrue(weeks.get(1).isCompleted());
    }

    @Test
    public void onlyIntenseCardioCountsAndHabitsLeftAtTheirDefaultAreLeftOut() throws Exception {
        // Only cardio is stored; the steps and strength types get defaults that are not enabled,
        // so the week leaves them out.
        habits(HabitType.CARDIO);
        await((s, c) -> new InsertActivities(Arrays.asList(
                activity(101, TUE, true, 60, null, 0), activity(100, THU, true, 10, null, 0))).execute(c));

        List<HabitWeek> weeks = await((s, c) -> interactor.getEnabledHabitsForWeek(Timestamp.Factory.fromMillis(WED), c));

        assertEquals(1, weeks.size());
        assertEquals(HabitType.CARDIO, weeks.get(0).getHabit().getType());
        // The 60 done minutes under definition 101 count as 0, while THU's 10 minutes under 100
        // are counted.
        assertEquals(0f, byDate(weeks.get(0)).get("2024-03-12").getValue(), 0f);
        assertEquals(10f, byDate(weeks.get(0)).get("2024-03-14").getValue(), 0f);
        // Tuesday, the only preferred day, shows 0 of 30, so the week is not completed.
        assertFalse(weeks.get(0).isCompleted());
    }
}
