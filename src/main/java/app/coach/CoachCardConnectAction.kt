package app.coach

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.presenter.ConnectDisconnectWithCoachCardPresenter
import velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.view.ConnectDisconnectWithCoachCard
import rx.functions.Action1

/**
 * Updates the connect/disconnect coach card: type 0 receives the loaded coach profile,
 * any other type receives the ids of the coaches the user is connected to.
 */
class CoachCardConnectAction(private val presenter: ConnectDisconnectWithCoachCardPresenter, private val type: Int) : Action1<Any> {

    /**
     * Stores the received value on the presenter and updates the card's view.
     */
    override fun call(o: Any?) {
        // Type 0 expects a CoachProfile and any other type an ArrayList<Long>; a mismatched value
        // throws ClassCastException.
        when (type) {
            0 -> {
                presenter.coachProfile = o as CoachProfile
                if (presenter.view.shouldShowCard()) {
                    presenter.view.setUserProfilePicture(presenter.userDetails.avatar)
                    // A missing thumb id is passed on as an empty string rather than null.
                    val thumbUrl = presenter.coachProfile.thumbId ?: ""
                    presenter.view.setCoachProfilePicture(thumbUrl)
                    // Returning here skips nothing else today, but keeps the profile branch from
                    // falling through if code is added after the when.
                    return
                }
            }

            else -> {
                presenter.coachIds = o as ArrayList<Long>

                // coachProfile is lateinit, so reading it before it was set throws
                val hasCoachProfile = try {
                    presenter.coachProfile
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                if (hasCoachProfile) {
                    if (presenter.coachIds.isNotEmpty()) {
                        // The user is already connected to a coach
                        if (presenter.coachIds.contains(presenter.coachProfile.memberId)) {
                            presenter.view.setCardState(ConnectDisconnectWithCoachCard.State.CONNECTED_WITH_COACH)
                        } else {
                            presenter.view.setCardState(ConnectDisconnectWithCoachCard.State.CONNECTED_WITH_OTHER_COACH)
                        }
                    } else {
                        // The user is not connected to a coach
                        presenter.view.setCardState(ConnectDisconnectWithCoachCard.State.NOT_CONNECTED)
                    }
                } else {
                    // No coach profile was loaded.
                    presenter.view.setCardState(ConnectDisconnectWithCoachCard.State.CONNECTED_WITH_OTHER_COACH)
                }
            }
        }
    }
}
