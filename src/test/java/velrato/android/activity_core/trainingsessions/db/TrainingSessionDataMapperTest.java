/*
 * Checks that setting the activities of a stored training session again leaves one link row per
 * activity instead of adding to the old rows. A session with two activity links is stored through
 * TrainingSessionDataMapper, then the same two activity ids are set through
 * TrainingSessionInteractor, and the rows of training_session_activity_instance are counted.
 */
package velrato.android.activity_core.trainingsessions.db;

import static org.junit.Assert.assertEquals;
import static velrato.android.Coroutines.await;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor;
import velrato.android.activity_core.trainingsessions.model.TrainingSession;
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;

/** Storing a training session again writes its activity links anew. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class TrainingSessionDataMapperTest {

    @Test
    public void settingTheActivitiesOfAStoredSessionReplacesItsLinks() throws Exception {
        long day = 1710331200000L;
        String guid = "session-1";
        // Linked to activities 1 and 2, so the insert writes two link rows.
        TrainingSession session = new TrainingSession(guid, 7, new Date(day), true, Timestamp.Factory.fromMillis(day),
                Timestamp.Factory.fromMillis(day), null, null,
                List.of(new TrainingSessionActivity(guid, 1L, null), new TrainingSessionActivity(guid, 2L, null)), null);
        await((s, c) -> TrainingSessionDataMapper.INSTANCE.insert(session, c));

        // The same ids again: if the update appended links, the count below would be 4 instead of
        // 2.
        await((s, c) -> TrainingSessionInteractor.INSTANCE.updateTrainingSessionActivitiesByGuid(guid, List.of(1L, 2L), c));

        // queryNumEntries counts every row of the table, so the check assumes that no other
        // session has links stored.
        assertEquals(2, android.database.DatabaseUtils.queryNumEntries(
                ((Virtuagym) RuntimeEnvironment.getApplication()).fitnessDatabase.getWritableDatabase(),
                "training_session_activity_instance"));
    }
}
