/*
 * Takes a picked bitmap and shrinks it until byteCount is at most 10,000,000. It then either
 * replaces the thumbnail of the first image that already has a local one, or inserts and selects a
 * new image item, and redraws the images. Picker errors are ignored.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import android.graphics.Bitmap
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController

internal class WorkoutEditorPresenterOnActivityResultClosure(private val presenter: WorkoutEditorPresenter) : ImagePickerController.Listener {
    override fun onImageReady(bitmap: Bitmap) {
        // Fails when the resizer has not been injected yet
        presenter.bitmapResizer

        // Scale the picked image down until it fits in 10 MB
        var maxSize = 2048
        var resizedBitmap = bitmap
        // Each pass scales the original bitmap, not the previous result, so its long side equals
        // maxSize. maxSize then shrinks by 10% per pass: 2048, 1843, 1658. For example, a
        // 4096x2048 source has ratio 2 and gives 2048x1024 on the first pass; in a portrait source
        // the sides are swapped so the height gets maxSize.
        while (resizedBitmap.byteCount > 10000000L) {
            Logger.logWithDefaultTag("Resize to $maxSize")
            val height = bitmap.height
            val width = bitmap.width
            val ratio = Math.max(height, width).toFloat() / Math.min(height, width)
            val size = maxSize.toFloat()
            var newWidth = maxSize
            var newHeight = (size / ratio).toInt()
            if (height >= width) {
                newWidth = newHeight
                newHeight = maxSize
            }
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
            maxSize = (size * 0.9f).toInt()
        }

        val interactor = presenter.workoutImagesInteractor
        // Only one local image is kept, because an existing local thumbnail is overwritten rather
        // than added to.
        val existingItem = interactor.images.firstOrNull { it.localThumbnail != null }
        if (existingItem != null) {
            existingItem.localThumbnail = resizedBitmap
            existingItem.hasChanged = true
        } else {
            // The new item takes the current count as its id, and count is then increased. It is
            // inserted before the last entry so that entry stays last, which needs images to be
            // non-empty.
            val newItem = WorkoutEditorImageItem(interactor.count, null, resizedBitmap, false)
            interactor.count++
            interactor.images.add(interactor.images.size - 1, newItem)
            interactor.selectImage(newItem)
        }

        presenter.view.showImages(presenter.workoutImagesInteractor.images)
    }

    override fun onImageError() {
        // no-op
    }
}
