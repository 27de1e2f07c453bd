/*
 * Profile image callbacks for the coach home account screen. Selector 0 handles the upload result,
 * 1 an upload failure, and any other value a request to pick an image, which needs a network
 * connection.
 */
package app.coachhome.account

import velrato.android.virtuagym.presentation.screen.coach.home.account.presenter.CoachHomeAccountPresenter
import rx.functions.Action1

// The selector decides which of the presenter's callbacks this instance runs.
class CoachHomeAccountCallback(val presenter: CoachHomeAccountPresenter, val selector: Int) : Action1<Any> {
    override fun call(result: Any?) {
        when (this.selector) {
            0 -> {
                // The result must be a Boolean. The profile is refreshed even when it is false,
                // and only then is the upload error shown as well.
                val success = result as Boolean
                this.presenter.view.refreshUserProfile()
                if (!success) {
                    this.presenter.view.showImageUploadError()
                }
            }

            1 -> {
                this.presenter.view.showImageUploadError()
            }

            else -> if (this.presenter.networkDetector.isConnected()) {
                this.presenter.view.showImagePickerOptions()
            } else {
                this.presenter.view.showNetworkError()
            }

        }
    }
}
