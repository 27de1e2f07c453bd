/*
 * Turns item clicks from the social search pages into the screen's result. The activity attaches
 * itself as the view in onCreate and fills the subscriptions with the bus listeners while it is
 * resumed.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class SocialSearchPresenter @Inject constructor() : ScreenPresenter() {
    @Inject lateinit var socialSearchBus: SocialSearchBus
    @Inject lateinit var searchGroupsBus: SearchGroupsBus
    @Inject lateinit var userListBus: UserListBus
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * The activity adds to this on every resume and clears it on every pause, so the bus listeners
     * are live only while the screen is resumed.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Null until SocialSearchActivity.onCreate assigns it; until then onItemClicked ignores
     * clicks.
     */
    var view: SocialSearchView? = null

    // Hands the clicked item back to the caller when the screen was started for a result
    fun onItemClicked(item: String, resultCode: Int) {
        val view = view ?: return
        // A screen opened only for browsing ignores clicks here, because nothing waits for its
        // result.
        if (view.isStartedForResult()) {
            view.finishWithResult(item, resultCode)
        }
    }

    /**
     * Implemented by SocialSearchActivity, which reads the result flag from its intent and
     * finishes with the item as extra data.
     */
    interface SocialSearchView {
        fun isStartedForResult(): Boolean
        fun finishWithResult(resultString: String, resultCode: Int)
    }
}
