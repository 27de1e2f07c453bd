/*
 * Handles a picture chosen through ImagePickerController: it is resized to 500 by 500 with the
 * presenter's bitmapResizer, uploaded, saved to the database and handed to ImageRetrievedCallback.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import android.graphics.Bitmap
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController

class CoachClientDetailPresenterOnActivityResultClosure(val presenter: CoachClientDetailPresenter): ImagePickerController.Listener {

    override fun onImageReady(bitmap: Bitmap) {
        val resizedBitmap = presenter.bitmapResizer
                .resize(bitmap, 500f, 500f)

        presenter.apply {
            // The chain is added to the presenter's subscriptions so it shares the presenter's
            // lifetime; storePictureInDB receives the upload's result and runs only after the
            // upload succeeds.
            subscriptions.add(memberPictureInteractor.uploadPictureForWorkout(resizedBitmap)
                    .ioToMainSingle()
                    .flatMap(memberPictureInteractor::storePictureInDB)
                    .subscribeOnSuccess(ImageRetrievedCallback(this)))
        }
    }

    override fun onImageError() {
        // do nothing
    }
}
