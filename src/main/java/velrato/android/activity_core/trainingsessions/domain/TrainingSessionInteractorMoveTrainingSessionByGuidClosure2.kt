/*
 * Moves a session to newDate and sets its completion state, as an action for updateByGuid; it
 * calls markUpdated itself because updateByGuid does not.
 */
package velrato.android.activity_core.trainingsessions.domain

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.unit.Timestamp
import java.util.Date

class TrainingSessionInteractorMoveTrainingSessionByGuidClosure2(val newDate: Date) : (TrainingSession) -> Unit {
    override fun invoke(trainingSessionInstance: TrainingSession) {
        trainingSessionInstance.performDate = newDate
        val today = Timestamp.now().startOfDay()
        // The comparison is against the start of today, so 09:00 today counts as after and clears
        // completion.
        if (newDate.after(today.toDate())) {
            trainingSessionInstance.timestampCompleted = null
        } else {
            trainingSessionInstance.timestampCompleted = Timestamp.now()
        }
        trainingSessionInstance.markUpdated()
    }
}
