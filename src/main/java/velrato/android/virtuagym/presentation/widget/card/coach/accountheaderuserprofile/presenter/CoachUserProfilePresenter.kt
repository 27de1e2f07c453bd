/*
 * Presenter for the coach's user profile header. It holds its view, a profile picker bus and the
 * user details. Its View interface lets it drive a loading indicator, the profile picture and the
 * user name.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import javax.inject.Inject

class CoachUserProfilePresenter @Inject constructor(): Presenter() {

    /**
     * This is lateinit, so it must be assigned before any use of the view.
     */
    lateinit var view: View

    @Inject
    lateinit var profilePickerBus: ProfilePickerBus

    @Inject
    lateinit var userDetails: UserDetails

    interface View {
        fun showLoading()
        fun hideLoading()
        fun setProfilePicture(profilePicture: String)
        fun setUserName(userName: String)
    }
}
