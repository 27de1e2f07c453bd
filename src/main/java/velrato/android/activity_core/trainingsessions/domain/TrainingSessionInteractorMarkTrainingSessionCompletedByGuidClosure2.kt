/*
 * Calls completeIfOverdue on the session it receives, shaped as a (TrainingSession) -> Unit action
 * that updateByGuid accepts.
 */
package velrato.android.activity_core.trainingsessions.domain

import velrato.android.activity_core.trainingsessions.model.TrainingSession

object TrainingSessionInteractorMarkTrainingSessionCompletedByGuidClosure2 : (TrainingSession) -> Unit {
    override fun invoke(trainingSessionInstance: TrainingSession) {
        trainingSessionInstance.completeIfOverdue()
    }
}
