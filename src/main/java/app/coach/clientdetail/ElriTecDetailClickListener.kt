package app.coach.clientdetail

import android.view.View
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.ElriTecDetailActivity

/**
 * One listener per clicked control, and action picks the behaviour: 0 opens member editing, any
 * other value opens the client's own user screen.
 */
class ElriTecDetailClickListener(private val activity: ElriTecDetailActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val presenter = activity.presenter
                // Editing requires the permission and a network connection
                if (presenter.memberPermissionsRepository.hasPermission(MemberPermissionsOption.EDIT_MEMBER)) {
                    if (presenter.networkDetector.isConnected()) {
                        presenter.view.openEditMember()
                    } else {
                        presenter.view.showNoNetworkError()
                    }
                }
            }
            else -> {
                val presenter = activity.presenter
                // A userId of 0 means the client has no linked user, so there is nothing to open
                // and the click is ignored.
                if (presenter.client.userId != 0) {
                    if (presenter.networkDetector.isConnected()) {
                        presenter.navigator.openUserProfile(presenter.client.userId)
                    } else {
                        presenter.view.showNoNetworkError()
                    }
                }
            }
        }
    }
}
