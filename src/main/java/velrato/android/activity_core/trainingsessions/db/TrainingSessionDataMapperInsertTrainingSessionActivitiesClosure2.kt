/*
 * Collects the activity links of every session into one list and inserts them in a single
 * InsertTrainingSessionActivities call, which is skipped when the list is empty; the scope
 * argument is not used.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.InsertTrainingSessionActivities
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import kotlinx.coroutines.CoroutineScope

class TrainingSessionDataMapperInsertTrainingSessionActivitiesClosure2(
    private val sessions: List<TrainingSession>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One mutable list is threaded through the fold: session A with 2 instances plus session B
        // with null instances but 3 links yields 5 entries.
        val sessionActivities = sessions.fold(mutableListOf<TrainingSessionActivity>()) { acc, session ->
            val instances = session.activityInstances
            if (instances != null) {
                // Activity instances take precedence over the session's own activity links
                acc.addAll(instances.map { TrainingSessionActivity(session.guid, it.localId, it.remoteId) })
            } else {
                session.trainingSessionActivities?.let { acc.addAll(it) }
            }
            acc
        }

        if (sessionActivities.isNotEmpty()) {
            InsertTrainingSessionActivities(sessionActivities).execute()
        }
    }
}
