package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import rx.subscriptions.CompositeSubscription
import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.presentation.screen.home.overview.model.HomeScreenTabsInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeEmptyFragment
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import javax.inject.Inject

/**
 * Presenter of the home screen's bottom navigation: which tabs exist, which one is selected and
 * the notification badge. `view` must be set (injectView) before the other members run.
 */
class HomeNavigationPresenter @Inject constructor() : Presenter() {

    interface View {
        fun setTabBadge(tabIndex: Int, count: Int)
        fun scrollToTab(tab: Int)
        fun showMessageDialog(text: String)
        fun showProgress(message: String)
        fun hideProgress()
        fun refreshTabs()
        fun showTabs(tabItems: MutableList<BottomNavigationItem>)
        fun setTabSelected(selectedTabIndex: Int)
    }

    @Inject lateinit var homeScreenTabsInteractor: HomeScreenTabsInteractor
    @Inject lateinit var notificationRepository: NotificationRepository
    @Inject lateinit var syncBus: SyncBus

    lateinit var view: View

    val compositeSubscription = CompositeSubscription()

    /**
     * The tabs currently shown; empty until the first resume builds them.
     */
    var tabItems: MutableList<BottomNavigationItem> = mutableListOf()

    /**
     * The login the tabs were last built for; -1 means they were never built.
     */
    var lastUpdateTime: Long = -1

    var selectedTabIndex = 0

    fun injectView(view: View) {
        this.view = view
    }

    /**
     * The empty tab under the navigation FAB can't be selected. Selecting the tab that is already
     * selected only refreshes its action bar.
     */
    fun selectTab(position: Int, wasSelected: Boolean) {
        val item = tabItems.getOrNull(position) ?: return
        if (item.fragment is HomeEmptyFragment) {
            view.setTabSelected(selectedTabIndex)
            return
        }
        if (wasSelected) {
            item.navItemView?.refreshActionBar()
            return
        }
        tabItems.getOrNull(selectedTabIndex)?.navItemView?.setOutAnimation(item.outAnimation)
        selectedTabIndex = position
        view.setTabSelected(position)
        item.applyToView()
        view.scrollToTab(position)
    }

    /**
     * Shows the number of unviewed notifications on the community tab.
     */
    fun updateNotificationBadge() {
        val communityTab = homeScreenTabsInteractor.thirdTab ?: return
        compositeSubscription.add(notificationRepository.countUnviewed().ioToMainSingle().subscribeOnSuccess { count ->
            val tabIndex = tabItems.indexOf(communityTab)
            if (tabIndex >= 0) {
                view.setTabBadge(tabIndex, count)
            }
        })
    }

    fun subscribeToSyncFinished() {
        compositeSubscription.add(syncBus.subscribeSyncFinished(object : OnSyncFinishedAction() {
            override fun onSyncFinished() {
                updateNotificationBadge()
            }
        }))
    }
}
