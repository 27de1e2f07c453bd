/*
 * Checks that sending activity deletions still removes a deleted activity from the local database
 * when the send is refused. The test stores one activity, marks the account as a test account in
 * preferences so that writes are refused, and takes SendDeletedActivities from the application
 * graph. It then runs the sender to completion and reads every row of actinst through the sender's
 * own repository. The row must be stored and the preference set before the send runs, or the
 * sender has nothing to refuse.
 */
package velrato.android.activity_core.domain.sync.activity;

import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

import rx.Single;
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities;
import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.db.SqlQueryBuilder;
import velrato.android.common.data.unit.Distance;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Velocity;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.conversion.Duration;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.data.injection.component.DaggerFitnessApplicationComponent;

/** Sending the deletions of activities, the first of the activity sends of a sync. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class SendDeletedActivitiesTest {

    @Test
    public void aDeletionTheServerRefusesEndsLocallyAndLetsTheSendsGoOn() throws Exception {
        long day = 1710331200000L;
        // All optional fields are left null or zero; the test relies only on this row being one
        // the sender picks up as a deletion.
        Activity deleted = new Activity(null, 501L, 55L, 7L, null, null, new Duration(0L, TimeUnit.SECONDS), false, 0,
                new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), null, null, null, null, null,
                1, Timestamp.Factory.fromMillis(day), Timestamp.Factory.fromMillis(day), List.of(), SetType.REPS,
                null, null, null, null, false, null, null, null, false, true);
        // The insert is awaited, so the row exists before the sender queries for deletions.
        await((s, c) -> new InsertActivities(List.of(deleted)).execute(c));
        // A test account's writes are refused (499) before they reach any server.
        VelratoAppBase.prefs.putLong("test_account_club_id", 12);
        // Taken from the application graph rather than constructed, so it carries the graph's
        // repository and API client; the cast to the generated component reaches the getter.
        SendDeletedActivities send =
                ((DaggerFitnessApplicationComponent) Injector.Companion.getApplicationComponent()).getSendDeletedActivities();

        // Single.create runs the sender as the Single's subscribe action, and toBlocking().value()
        // waits for it, so an error it emitted would fail the test here.
        Single.create(send).toBlocking().value();

        // Reading through send.activityRepository queries the same database the sender wrote to,
        // with SELECT * FROM actinst.
        List<Activity> left = send.activityRepository.queryActivities(
                new SqlQueryBuilder().selectAll().from("actinst").build()).toBlocking().value();
        // An empty table means the refused deletion was still carried out locally.
        assertTrue(left.isEmpty());
    }
}
