/*
 * Presenter that holds the loaded coachProfile and the ids of connected coaches, and chooses which
 * confirmation dialog the view shows. The two subscribe methods register actions on
 * CoachDetailsBus. connectWithCoach and leaveCoach launch closures on the base scope; these call
 * the server, update coachIds and publish the list back on the bus. Both view and coachProfile are
 * lateinit, so they must be set before use; refreshState is the one caller that checks
 * coachProfile first.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.presenter

import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.view.ConnectDisconnectWithCoachCard
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import app.coach.CoachCardConnectAction
import kotlinx.coroutines.launch
import javax.inject.Inject

class ConnectDisconnectWithCoachCardPresenter @Inject constructor() : Presenter() {

    lateinit var view: View

    interface View {
        fun setCoachProfilePicture(profilePictureUrl: String)
        fun setUserProfilePicture(profilePictureUrl: String)

        fun showConnectConfirmDialog(coachName: String)
        fun showDisconnectConfirmDialog(coachName: String)
        fun showDisconnectConfirmCreditDialog(coachName: String)
        fun setCardState(state: ConnectDisconnectWithCoachCard.State)

        fun shouldShowCard(): Boolean

        fun showError()
    }

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubMemberCoachesRequester: ClubMemberCoachesRequester
    @Inject lateinit var clubMeRepository: ClubMemberRepository
    @Inject lateinit var coachDetailsBus: CoachDetailsBus

    lateinit var coachProfile: CoachProfile
    /**
     * Holds both bus subscriptions, so a single unsubscribe on this composite ends them together.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Member ids of connected coaches, which refreshState searches for coachProfile.memberId. With
     * [12, 40] and a memberId of 40 it offers the disconnect dialog; with a memberId of 7 it
     * offers the connect dialog.
     */
    var coachIds: ArrayList<Long> = arrayListOf()


    fun refreshState() {
        // Skips both dialogs until coachProfile has been set, which avoids the lateinit exception.
        if (::coachProfile.isInitialized) {
            if (coachIds.contains(coachProfile.memberId)) {
                view.showDisconnectConfirmDialog(coachProfile.firstName)
            } else {
                view.showConnectConfirmDialog(coachProfile.firstName)
            }
        }
    }

    /**
     * The loaded coach profile fills the pictures (CoachCardConnectAction type 0).
     */
    fun subscribeToConnectState() {
        // The cast is unchecked because generics are erased, so a mismatch with the bus payload
        // type only fails when the action runs.
        @Suppress("UNCHECKED_CAST")
        subscriptions.add(coachDetailsBus.subscribeToCoachProfileLoaded(CoachCardConnectAction(this, 0) as Action1<CoachProfile>))
    }

    /**
     * Each change of the connected coaches sets the card state (CoachCardConnectAction type 1).
     */
    fun subscribeToDisconnectState() {
        @Suppress("UNCHECKED_CAST")
        subscriptions.add(coachDetailsBus.subscribeToConnectedCoachesChanged(CoachCardConnectAction(this, 1) as Action1<ArrayList<Long>>))
    }

    fun connectWithCoach() {
        scope.launch(block = ConnectDisconnectWithCoachCardPresenterConnectWithCoachClosure(this))
    }

    fun leaveCoach() {
        scope.launch(block = ConnectDisconnectWithCoachCardPresenterLeaveCoachClosure(this))
    }

    /**
     * The first disconnect question was confirmed; the credit question comes next.
     */
    fun onDisconnectConfirmed() {
        // Reads coachProfile without the isInitialized check that refreshState uses, so a loaded
        // profile is required here.
        view.showDisconnectConfirmCreditDialog(coachProfile.firstName)
    }
}
