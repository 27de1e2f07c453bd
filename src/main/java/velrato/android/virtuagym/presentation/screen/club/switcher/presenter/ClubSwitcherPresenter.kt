/*
 * Backs the club switcher screen. It holds the injected collaborators for loading clubs, switching
 * clubs, analytics, syncing and navigation, plus a View that shows the list and a loading state.
 * ClubSwitcherPresenterSwitchClubClosure reads syncWorkerManager and navigator straight from this
 * presenter, so those fields must stay accessible to it.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ClubSwitcherPresenter @Inject constructor() : ScreenPresenter()
{
    @Inject lateinit var retrieveInteractor: ClubSwitcherRetrieveInteractor
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var switchClub: SwitchClub
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * Must be assigned before any method touches it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    /**
     * The add button opens the club finder to look for another club.
     */
    fun onFabClicked() {
        navigator.openClubFinder()
    }

    /**
     * Groups Rx subscriptions so they can all be unsubscribed in one call.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Contract the screen implements to show the loaded clubs and to toggle a loading indicator.
     */
    interface View
    {
        fun showClubs(clubs: List<ClubSwitcherItem>)
        fun showLoading()
        fun hideLoading()
    }
}
