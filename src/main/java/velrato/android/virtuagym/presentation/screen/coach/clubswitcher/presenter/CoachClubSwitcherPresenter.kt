/*
 * Holds no logic of its own: it carries the injected collaborators, the view, the shared
 * subscriptions and the switch flag that the club switcher activity and its item listener read and
 * change directly.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.domain.coach.SwitchClubCoach
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class CoachClubSwitcherPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Set by the activity in onCreate; reading it earlier throws.
     */
    lateinit var view: View

    interface View {
        fun showItems(items: List<ClubSwitcherItem>)
        fun showSwitchingProgress()
        fun showSwitchError()
        fun closeWithSuccess()
        fun hideLoading()
        fun showNetworkError()
    }

    @Inject
    lateinit var retrieveInteractor: ClubSwitcherRetrieveInteractor
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var switchClubCoach: SwitchClubCoach
    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    val subscriptions = CompositeSubscription()

    /**
     * Set by the item listener when a switch starts, so further taps are ignored until it is false
     * again.
     */
    var switchInProgress = false
}
