package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioValueOption

class RenmeVioPresenterOnPostAndFollowSettingClickedClosure(private val presenter: RenmeVioPresenter) : (RenmeVioValueOption) -> Unit {

    override fun invoke(it: RenmeVioValueOption) {
        // Changes only the local copy for messages and buddy invites; the row is refreshed with
        // the same option object.
        presenter.userPrivacy.canSendMessagesAndBuddyInvites = it.technicalValue
        presenter.view.updatePostAndFollowSetting(it)
    }
}
