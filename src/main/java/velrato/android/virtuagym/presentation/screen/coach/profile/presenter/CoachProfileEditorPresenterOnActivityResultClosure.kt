/*
 * Receives a bitmap from the image picker, shows the loading state and resizes the bitmap with the
 * presenter's bitmapResizer. It then uploads the result through ioToMainSingle. Only success is
 * handled: the emitted path is stored on the presenter and shown as the profile image, while
 * picker errors are ignored.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.presenter

import android.graphics.Bitmap

import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController

class CoachProfileEditorPresenterOnActivityResultClosure(val presenter: CoachProfileEditorPresenter):
        ImagePickerController.Listener {
    override fun onImageReady(bitmap: Bitmap) {
        presenter.view.showImageLoading()
        val resizedBitmap = presenter.bitmapResizer.resize(
                bitmap, 500f, 500f)
        // Adding the subscription to the presenter's CompositeSubscription lets it be unsubscribed
        // together with the others.
        presenter.subscriptions.add(
                subscribeOnSuccess(
                        presenter.userProfileImageInteractor.imageUploaderInteractor.uploadImage(resizedBitmap).ioToMainSingle()
                ) {
                    presenter.profileImagePath = it
                    presenter.view.setProfileImage(presenter.profileImagePath)
                }
        )
    }

    override fun onImageError() {
        // Do nothing
    }

}
