/*
 * Holds the editor's image list and lets selectImage mark as selected just the images equal to the
 * chosen one.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class WorkoutEditorWorkoutImagesInteractor @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    var count = 0

    val images: MutableList<WorkoutEditorImageItem> = ArrayList()

    fun selectImage(item: WorkoutEditorImageItem) {
        images.forEach {
            // If no element equals item, every image ends up unselected.
            it.isSelected = it == item
        }
    }

}
