package velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.presenter

import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithCoachCard
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ConnectDisconnectWithCoachCardPresenter @Inject constructor() : Presenter() {

    lateinit var view: View

    interface View {
        fun setCoachProfilePicture(profilePictureUrl: String)
        fun setUserProfilePicture(profilePictureUrl: String)

        fun showConnectButton(coachFirstName: String)
        fun showDisconnectButton(coachFirstName: String)
        fun setCardState(state: ConnectDisconnectWithCoachCard.State)

        fun shouldShowCard(): Boolean

        fun showCoachName(coachFirstName: String)
        fun showError()
    }

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubMemberCoachesRequester: ClubMemberCoachesRequester
    @Inject lateinit var clubMeRepository: ClubMemberRepository
    @Inject lateinit var coachDetailsBus: CoachDetailsBus

    lateinit var coachProfile: CoachProfile
    val subscriptions = CompositeSubscription()
    /**
     * Replaced entirely by the leave closure, but appended to in place by the connect closure.
     */
    var coachIds: ArrayList<Long> = arrayListOf()


    fun refreshState() {
        // coachProfile is lateinit, so this check avoids an exception when refreshState runs
        // before a profile is set. In that case the view is left unchanged.
        if (::coachProfile.isInitialized) {
            // Compares by memberId. Whether the user is connected depends on coachIds, which the
            // connect and leave closures keep updated.
            if (coachIds.contains(coachProfile.memberId)) {
                view.showDisconnectButton(coachProfile.firstName)
            } else {
                view.showConnectButton(coachProfile.firstName)
            }
        }
    }
}
