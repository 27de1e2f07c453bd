/*
 * Loads the coach's currently selected client and pushes its name, gender icon and invitation
 * options to the card through View. Results arrive through the shared scheduler helpers and are
 * dropped while no view is attached. Every subscription goes into one CompositeSubscription that
 * the card clears.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.Gender
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.onSuccess
import velrato.android.common.presentation.base.Presenter
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ActivateCoachClientCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var activateClientBus: ActivateClientBus

    /**
     * Set by the card when its content is shown. While it is null, load results are ignored.
     */
    var view: View? = null

    /**
     * Last selected client received, possibly null. It is stored only while a view is attached.
     */
    var coachClient: CoachClient? = null

    var subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * A null client leaves the view untouched. Gender picks the icon, and whether an invite was
     * already sent picks between the resend and send button texts.
     */
    fun loadSelectedClient() {
        val subscription = coachClientRepository.findSelected()
                .applySchedulers()
                .onSuccess { coachClient ->
                    view?.let { view ->
                        this.coachClient = coachClient
                        coachClient?.let {
                            view.setActivationCardTitle(it.fullName)
                            // Every gender other than MALE, unknown included, gets the female
                            // icon.
                            if (it.gender == Gender.MALE) {
                                view.showMaleIcon()
                            } else {
                                view.showFemaleIcon()
                            }
                            if (it.lastInviteSent != null) {
                                view.showResendInvitationOptions()
                            } else {
                                view.showInvitationOptions()
                            }
                        }
                    }
                }
        subscriptions.add(subscription)

    }

    /**
     * Everything the presenter needs from the card. The card implements it.
     */
    interface View {
        fun hide()
        fun hasActivatedStyle(): Boolean
        fun showInvitationOptions()
        fun showResendInvitationOptions()
        fun setActivationCardTitle(userName: String)
        fun showFemaleIcon()
        fun showMaleIcon()
    }
}
