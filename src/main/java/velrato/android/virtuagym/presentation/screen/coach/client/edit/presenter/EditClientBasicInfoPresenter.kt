/*
 * Holds the shared state for editing a client's basic info: the injected interactors, a date
 * formatter, the club's feature flags, the view and the client being edited. The closure classes
 * need view to be assigned before they run, and they set client when loading finishes.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class EditClientBasicInfoPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var editCoachClientInteractor: EditCoachClientInteractor
    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    /**
     * Read by the load closure to decide whether the client's gender is written to the view.
     */
    @Inject
    lateinit var clubFeatures: ClubFeatures

    val subscriptions = CompositeSubscription()
    lateinit var view: ClientBasicInfoView
    lateinit var client: CoachClient
}
