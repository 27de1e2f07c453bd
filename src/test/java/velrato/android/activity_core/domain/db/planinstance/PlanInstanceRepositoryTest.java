/*
 * Stores plan instances with InsertPlanInstances and checks two things. First, which instance each
 * send query returns. Second, that PlanInstanceDurationInteractor narrows a stored instance's
 * start and end to the days of its activities. Both tests build a PlanInstanceRepository by hand
 * and set its mapper before any query. Instances are told apart by their remote plan definition
 * id, which differs for each row in a test.
 */
package velrato.android.activity_core.domain.db.planinstance;

import static org.junit.Assert.assertEquals;
import static velrato.android.Coroutines.await;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

import androidx.core.util.Pair;

import velrato.android.activity_core.domain.db.activity.operation.InsertActivities;
import velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances;
import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.planinstance.PlanInstance;
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper;
import velrato.android.common.data.unit.Distance;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Velocity;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.conversion.Duration;
import velrato.android.virtuagym.ProgramStartTest;

/** The plan instances that the sync has to send: new ones, edited ones and deleted ones. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class PlanInstanceRepositoryTest {

    /**
     * Every instance spans DAY to DAY + WEEK, where WEEK is 7 × 86,400,000 ms.
     */
    private static final long DAY = 1710331200000L, WEEK = 7 * 86_400_000L;

    private static PlanInstance instance(Long remoteId, long planId, boolean deleted, boolean dirty) {
        return new PlanInstance(null, remoteId, null, planId, Timestamp.Factory.fromMillis(DAY),
                Timestamp.Factory.fromMillis(DAY + WEEK), 7L, deleted, dirty);
    }

    /**
     * Maps instances to their remote plan definition ids in query order, so results compare as
     * plain lists.
     */
    private static List<Long> planIds(List<PlanInstance> instances) {
        List<Long> ids = new ArrayList<>();
        for (PlanInstance instance : instances) ids.add(instance.getRemotePlanDefinitionId());
        return ids;
    }

    @Test
    public void theSendQueriesFindTheNewTheEditedAndTheDeletedInstances() throws Exception {
        // Four cases. 11 is dirty with no remote id, 12 is dirty with remote id 21, 13 is deleted,
        // and 14 is neither dirty nor deleted.
        List<PlanInstance> stored = List.of(instance(null, 11, false, true), instance(21L, 12, false, true),
                instance(22L, 13, true, true), instance(23L, 14, false, false));
        await((scope, continuation) -> new InsertPlanInstances(stored).execute(continuation));
        PlanInstanceRepository repository = new PlanInstanceRepository();
        repository.mapper = new PlanInstanceMapper();

        // Each send query returns exactly one instance: 11 for the first, 12 for the second and 13
        // for the third. 14 appears in none of them.
        assertEquals(List.of(11L), planIds(repository.findDirtyPlanInstancesWithDefinition()));
        assertEquals(List.of(12L), planIds(repository.findDirtyActivePlanInstances()));
        assertEquals(List.of(13L), planIds(repository.findDeleted()));
    }

    @Test
    public void theStoredRangeNarrowsToThePlansRemainingActivities() throws Exception {
        PlanInstance plan = instance(null, 15, false, false);
        await((scope, continuation) -> new InsertPlanInstances(List.of(plan)).execute(continuation));
        List<Activity> activities = new ArrayList<>();
        // Two activities, one and three days after DAY, both inside the instance's stored range of
        // DAY to DAY + WEEK.
        for (long day : new long[]{DAY + 86_400_000L, DAY + 3 * 86_400_000L}) {
            // plan.getLocalId() is read after the insert, so InsertPlanInstances must have set it
            // on this instance. That local id is what links both activities to the plan.
            activities.add(new Activity(null, null, 55, 7L, null, null, new Duration(0L, TimeUnit.SECONDS), false, 0,
                    new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), plan.getLocalId(), null, null, null,
                    null, 1, Timestamp.Factory.fromMillis(day), Timestamp.Factory.fromMillis(day), List.of(), SetType.REPS,
                    null, null, null, null, false, null, null, null, true, false));
        }
        await((scope, continuation) -> new InsertActivities(activities).execute(continuation));
        PlanInstanceRepository repository = new PlanInstanceRepository();
        repository.mapper = new PlanInstanceMapper();
        PlanInstanceDurationInteractor interactor = new PlanInstanceDurationInteractor();
        interactor.planInstanceRepository = repository;
        interactor.planInstanceDataMapper = new PlanInstanceDataMapper();

        await((scope, continuation) -> interactor.updateStartAndEndTimes(Pair.create(plan.getLocalId(), 0L), continuation));

        // Expected result: the range shrinks from DAY to DAY + WEEK down to the first and last
        // activity days. Start becomes DAY + 86,400,000 ms and end becomes DAY + 3 × 86,400,000
        // ms.
        List<PlanInstance> stored = await((scope, continuation) -> repository.findPlanInstanceByLocalId(plan.getLocalId(), continuation));
        assertEquals(DAY + 86_400_000L, stored.get(0).getStartDate().getTimeInMillis());
        assertEquals(DAY + 3 * 86_400_000L, stored.get(0).getEndDate().getTimeInMillis());
    }
}
