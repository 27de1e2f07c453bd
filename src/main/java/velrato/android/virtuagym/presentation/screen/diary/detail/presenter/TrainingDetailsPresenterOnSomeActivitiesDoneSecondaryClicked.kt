/*
 * Marks the remaining activities as done before finishing the training.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

internal suspend fun TrainingDetailsPresenter.onSomeActivitiesDoneSecondaryClicked() {
    markRemainderAsDone()
    finishTraining()
}
