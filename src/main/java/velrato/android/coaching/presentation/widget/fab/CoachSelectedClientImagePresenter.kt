/*
 * Declares a presenter whose navigator, user details and resource retriever are field-injected,
 * and a view contract for pro or non-pro display and a profile image URL.
 */
package velrato.android.coaching.presentation.widget.fab

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ICoachNavigator
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class CoachSelectedClientImagePresenter @Inject constructor() : Presenter() {

    @Inject lateinit var coachNavigator: ICoachNavigator
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * Set by the caller; reading it before then throws.
     */
    lateinit var view: CoachSelectedClientImagePresenter.View

    interface View {
        fun showPro()
        fun showNonPro()
        fun setProfileImage(profileImageUrl: String)
    }
}
