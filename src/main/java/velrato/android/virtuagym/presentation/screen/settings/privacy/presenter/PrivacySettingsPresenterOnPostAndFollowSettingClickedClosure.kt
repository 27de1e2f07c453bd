/*
 * Sets who may send messages and buddy invites in the shared record from the chosen option, then
 * refreshes that row.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption

class PrivacySettingsPresenterOnPostAndFollowSettingClickedClosure(private val presenter: PrivacySettingsPresenter) : (PrivacySettingsValueOption) -> Unit {

    override fun invoke(it: PrivacySettingsValueOption) {
        // The value stays local until the presenter's save sends the whole record.
        presenter.userPrivacy.canSendMessagesAndBuddyInvites = it.technicalValue
        presenter.view.updatePostAndFollowSetting(it)
    }
}
