/*
 * Holds what the fitness-app card needs to load and show club data: the navigator, club
 * repository, primary colour, the target View, and a subscription container. It has no logic of
 * its own; FitnessAppCard fills view and drives subscriptions, and the load callback reads view
 * and primaryColor.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.virtuagym.presentation.navigation.Navigator
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class FitnessAppCardPresenter @Inject constructor() {

    interface View {
        fun setCardTitle(clubName: String)

        fun setDescriptionText(clubName: String)

        fun setIcon(iconUrl: String)

        fun setIconBackgroundColor(color: Int)
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Must be assigned before any load result arrives, since the callback writes to it directly.
     */
    lateinit var view: View
    /**
     * Created once per presenter, so clearing it cancels only this presenter's pending loads.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()
}
