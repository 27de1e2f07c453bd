/*
 * Click listener for the workout image list: an image click selects that image in the presenter's
 * interactor and redraws the view with the interactor's images, and the add button shows an error.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem

class WorkoutEditorActivityInitWorkoutImagesListClosure(private val activity: WorkoutEditorActivity) : WorkoutEditorImagesAdapter.ClickListener {

    override fun onImageClicked(item: WorkoutEditorImageItem) {
        activity.presenter.workoutImagesInteractor.selectImage(item)
        activity.presenter.view.showImages(activity.presenter.workoutImagesInteractor.images)
    }

    override fun onAddClicked() {
        activity.presenter.view.showError()
    }
}
