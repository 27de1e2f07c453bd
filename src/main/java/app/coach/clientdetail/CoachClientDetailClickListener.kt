package app.coach.clientdetail

import android.view.View
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity

/**
 * One listener per clicked control, and action picks the behaviour: 0 opens member editing, any
 * other value opens the client's own user screen.
 */
class CoachClientDetailClickListener(private val activity: CoachClientDetailActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val presenter = activity.presenter
                // Editing requires the permission and a network connection
                if (presenter.memberPermissionsRepository.hasPermission(MemberPermissionsOption.EDIT_MEMBER)) {
                    if (presenter.networkDetector.isConnected()) {
                        // The picked image comes back through the presenter's onActivityResult,
                        // which uploads it as the client's picture.
                        presenter.imagePickerController.pickImage(presenter)
                    } else {
                        presenter.view.showNoNetworkError()
                    }
                }
            }
            else -> {
                val presenter = activity.presenter
                // A client without a linked user (or not loaded yet) has nothing to open, and the
                // click is ignored.
                val client = presenter.coachClient
                if (client != null && client.hasUserId()) {
                    if (presenter.networkDetector.isConnected()) {
                        presenter.navigator.openUserProfile(client.userId!!.toInt())
                    } else {
                        presenter.view.showNoNetworkError()
                    }
                }
            }
        }
    }
}
