/*
 * Holds the injected collaborators that the explore fragment reaches through the presenter: search
 * hint source, analytics, navigator and user details. The fragment assigns itself as `view` in
 * onViewCreated, and later callbacks call back through that `view`. `lastUserId` carries state
 * between tab selections.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor
import javax.inject.Inject

class HomeExplorePresenter @Inject constructor()
    : ScreenPresenter() {

    @Inject
    lateinit var searchInteractor: ExploreSearchInteractor

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Stores the clubId seen at the last tab selection; it stays null until a positive clubId is
     * seen, and a later different value triggers a full widget refresh.
     */
    var lastUserId: Long? = null
    /**
     * Must be assigned before any call through it, or reading this lateinit property throws.
     */
    lateinit var view: View

    interface View {
        fun showSearchBar()
        fun hideSearchBar()
        fun isSelected(): Boolean
        fun setSearchHint(searchHint: String)
        fun refreshExploreWidgets()
        fun refreshChallenges()
        fun hideRefreshing()
    }
}
