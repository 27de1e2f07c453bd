/*
 * Stores activities through InsertActivities and reads them back with ActivityRepository's suspend
 * lookups, each run to its end by Coroutines.await. setUp gives the repository a mapper whose
 * velocity, distance and weight units come from the application component; the repository needs
 * that mapper before any query. The activity helper builds rows that differ only in definition,
 * user, day, order, done and deleted flags, and sets. Each test compares what a query returns
 * against those rows.
 */
package velrato.android.activity_core.domain.db.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.activity_core.domain.db.activity.operation.InsertActivities;
import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.common.data.unit.Distance;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Velocity;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.conversion.Duration;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.CommonInjector;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * Activities in the diary, in the app's SQLite database: logged (InsertActivities) and read back,
 * the order a new activity of a day gets, and the last time an exercise was done (whose sets the
 * editor proposes).
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityRepositoryTest {

    /**
     * DAY is a fixed time in milliseconds, and NEXT_DAY is 86,400,000 ms (24 hours) later. The
     * per-day queries therefore treat NEXT_DAY rows as another day.
     */
    private static final long DAY = 1710331200000L, NEXT_DAY = DAY + 86_400_000L;
    private final ActivityRepository repository = new ActivityRepository();

    @Before
    public void setUp() {
        // The mapper's units are taken from the running application component, so the repository
        // converts values with the same units as the rest of the app.
        ApplicationComponent app = CommonInjector.Companion.getApplicationComponent();
        ActivityMapper mapper = new ActivityMapper();
        mapper.velocityUnit = app.velocityUnit();
        mapper.distanceUnit = app.distanceUnit();
        mapper.weightUnit = app.weightUnit();
        repository.activityMapper = mapper;
    }

    private static Activity activity(long definition, long user, long day, int order, boolean done, boolean deleted,
                                     List<StrengthSet> sets) {
        return new Activity(null, null, definition, user, null, null, new Duration(0L, TimeUnit.SECONDS), done, 0,
                new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), null, null, null, null, null,
                order, Timestamp.Factory.fromMillis(day), Timestamp.Factory.fromMillis(day), sets, SetType.REPS,
                null, "felt good", null, null, false, null, null, null, true, deleted);
    }

    /**
     * Inserts all rows in one InsertActivities call and returns them in the same order. The tests
     * read getLocalId from these same objects, so the insert has to set each local id on the
     * instances it was given.
     */
    private List<Activity> save(Activity... activities) throws InterruptedException {
        await((s, c) -> new InsertActivities(Arrays.asList(activities)).execute(c));
        return Arrays.asList(activities);
    }

    @Test
    public void aLoggedActivityIsReadBackWithItsSets() throws Exception {
        // The second set has a different amount, a fractional weight and a different rest. Reading
        // it back checks both the order of the sets and that 22.5 is kept, within 0.001.
        Activity saved = save(activity(55, 7, DAY, 1, true, false, Arrays.asList(
                new StrengthSet(12, new Weight(20f, WeightUnit.KG), SetType.REPS, 60),
                new StrengthSet(10, new Weight(22.5f, WeightUnit.KG), SetType.REPS, 90)))).get(0);
        assertTrue(saved.getLocalId() > 0);

        Activity read = await((s, c) -> repository.findByLocalIdAsync(saved.getLocalId(), c));

        assertEquals(55L, read.getDefinitionRemoteId());
        assertEquals(DAY, read.getPlannedFor().getTimeInMillis());
        assertTrue(read.isDone());
        assertEquals("felt good", read.getPersonalNote());
        assertEquals(2, read.getSets().size());
        assertEquals(10, read.getSets().get(1).getAmount());
        assertEquals(22.5f, read.getSets().get(1).getWeight().getValue(), 0.001f);
        assertEquals(90, read.getSets().get(1).getRestAfterSet());
    }

    @Test
    public void aNewActivityIsOrderedAfterTheUsersUndeletedActivitiesOfThatDay() throws Exception {
        List<StrengthSet> none = Collections.emptyList();
        // With nothing stored, the next order for user 7 on DAY starts at 1.
        assertEquals(1, (int) await((s, c) -> repository.findNextOrderForDayAsync(7L, Timestamp.Factory.fromMillis(DAY), c)));

        // Only the first of these rows counts: the second is deleted, the third belongs to user 8
        // and the fourth is on NEXT_DAY. The next order is therefore 3 + 1 = 4, not 10, 13 or 21.
        save(activity(1, 7, DAY, 3, false, false, none), activity(1, 7, DAY, 9, false, true, none),
                activity(1, 8, DAY, 12, false, false, none), activity(1, 7, NEXT_DAY, 20, false, false, none));

        assertEquals(4, (int) await((s, c) -> repository.findNextOrderForDayAsync(7L, Timestamp.Factory.fromMillis(DAY), c)));
    }

    @Test
    public void theLastDoneActivityOfAnExerciseIsTheLatestDoneOneOfThatUser() throws Exception {
        List<StrengthSet> none = Collections.emptyList();
        // For user 7 and definition 55, the latest done row is the NEXT_DAY one. The day after
        // that has one row of user 7 that is not done and one done row that belongs to user 8, so
        // neither counts.
        Activity expected = save(activity(55, 7, DAY, 1, true, false, none), activity(55, 7, NEXT_DAY, 1, true, false, none),
                activity(55, 7, NEXT_DAY + 86_400_000L, 1, false, false, none),
                activity(55, 8, NEXT_DAY + 86_400_000L, 1, true, false, none)).get(1);

        Activity last = await((s, c) -> repository.findMostRecentDoneAsync(7L, 55L, c));
        assertEquals(expected.getLocalId(), last.getLocalId());
        // Definition 56 has no stored activities, so the lookup gives null instead of failing.
        assertNull(await((s, c) -> repository.findMostRecentDoneAsync(7L, 56L, c)));
    }

    @Test
    public void aDeletedActivityIsNotFound() throws Exception {
        // The row is stored already flagged deleted. findByLocalIdAsync returns null for it even
        // though its local id exists.
        Activity deleted = save(activity(55, 7, DAY, 1, true, true, Collections.emptyList())).get(0);

        assertNull(await((s, c) -> repository.findByLocalIdAsync(deleted.getLocalId(), c)));
    }
}
