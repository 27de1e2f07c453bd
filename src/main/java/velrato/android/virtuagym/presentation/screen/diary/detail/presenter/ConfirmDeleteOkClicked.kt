/*
 * Deletes the activities first, then finishes the screen with a result.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

suspend fun TrainingDetailsPresenter.confirmDeleteOkClicked() {
    deleteActivities()
    view.finishWithResult()
}
