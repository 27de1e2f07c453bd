/*
 * Finishes the training without marking the remaining activities as done.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

internal suspend fun TrainingDetailsPresenter.onSomeActivitiesDonePrimaryClicked() {
    finishTraining()
}
