/*
 * Holds the shared state for editing a client's address: the injected interactors, the view with
 * its address form and finish action, and the client being edited, which separate closure classes
 * read and write.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class EditClientAddressPresenter @Inject constructor() : ScreenPresenter() {

    interface View {

        val addressForm: CoachClientAddressForm

        fun finish()
    }

    @Inject
    lateinit var editCoachClientInteractor: EditCoachClientInteractor
    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    val subscriptions = CompositeSubscription()
    /**
     * Must be assigned before any closure runs, because each one reads view and a lateinit read
     * before assignment throws.
     */
    lateinit var view: View
    /**
     * Only readable after the load closure has stored the client.
     */
    lateinit var client: CoachClient
}
