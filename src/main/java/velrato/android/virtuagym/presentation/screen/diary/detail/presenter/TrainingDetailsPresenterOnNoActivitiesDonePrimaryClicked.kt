/*
 * Marks the remaining activities as done, then finishes the training.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

internal suspend fun TrainingDetailsPresenter.onNoActivitiesDonePrimaryClicked() {
    markRemainderAsDone()
    finishTraining()
}
