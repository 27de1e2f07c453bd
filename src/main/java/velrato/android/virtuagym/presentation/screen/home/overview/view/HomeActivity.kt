/*
 * Hosts the home screen: a view pager of tab fragments driven by a bottom navigation bar, plus a
 * floating navigation button, with HomePresenter and HomeNavigationPresenter deciding what to show
 * and calling back through their View interfaces. onCreate builds the views, injects dependencies,
 * hands itself to both presenters and then routes the launch intent. Later intents, results from
 * child screens and tab taps are turned into presenter calls or redirects into the plan tab's
 * calendar. A calendar redirect that arrives before the tabs exist is kept in pendingRedirect and
 * replayed on the next onResume. Subscriptions cleared in onPause are set up again in onResume.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.snackbar.Snackbar
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.NotificationAnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.subscribeAndAdd
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.logging.Logger
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.data.location.LocationSettingsBus
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomeNavigationPresenter
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.min
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : FitnessBaseActivity(), HomePresenter.View, HomeNavigationPresenter.View, AHBottomNavigation.OnTabSelectedListener {

    // Pager adapter built in initViewPager and replaced by a new instance whenever hideProgress
    // rebuilds the pager.
    internal lateinit var homeAdapter: HomeAdapter

    // The injected fields are lateinit and filled only by the Injector call in onCreate, so
    // callbacks that may run earlier check isInitialized first.
    @Inject lateinit var presenter: HomePresenter
    @Inject lateinit var navigationPresenter: HomeNavigationPresenter
    @Inject lateinit var deeplinkHandler: DeeplinkHandler
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var dialogFactory: DialogFactory

    // Set in onCreate from whether a saved Bundle was passed, and read in onResume to re-clamp the
    // restored tab selection.
    private var hasSavedState: Boolean = false
    // The one snackbar currently tracked, so the next message or showConnected can dismiss it
    // before another is shown.
    private var snackbar: Snackbar? = null
    // Calendar redirect that came in before the navigation presenter had tabs, held until onResume
    // replays it.
    private var pendingRedirect: CalendarWidget.RedirectData? = null
    // Backing list for HomeAdapter's count and fallback fragments, swapped for the presenter's
    // list in showTabs.
    private var bottomNavigationItems: MutableList<BottomNavigationItem> = ArrayList()

    companion object {

        // The flag is stored under the same extra key that handleIncomingIntent reads to decide
        // whether to forward a target intent.
        fun createNotificationIntent(context: Context, openedForNativeChallanges: Boolean): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("extra_opened_from_notification", openedForNativeChallanges)
            return intent
        }

        fun createCalendarWidgetIntent(context: Context, day: Timestamp, calendarViewSelected: Boolean): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("extra_open_on_calendar_widget_day", day)
            intent.putExtra("extra_open_on_calendar_widget_month_view", calendarViewSelected)
            // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity on top of the task receives
            // this intent in onNewIntent instead of a new instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }
    }

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        if (::navigationPresenter.isInitialized) {
            // The position is clamped to the last tab, so with four tabs a position of 6 becomes
            // 3.
            navigationPresenter.selectTab(min(position, bottom_navigation.itemsCount - 1), wasSelected)
        }
        // Returning true tells the bottom navigation to update its tab UI for the tap.
        return true
    }

    override fun setTabBadge(tabIndex: Int, count: Int) {
        // Clamped like onTabSelected: tabIndex 7 with four tabs becomes 3.
        val correctedTabIndex = min(tabIndex, bottom_navigation.itemsCount - 1)
        if (count > 0) {
            bottom_navigation.setNotification(count.toString(), correctedTabIndex)
        } else {
            // Zero or negative counts set an empty notification text, which clears the badge.
            bottom_navigation.setNotification("", correctedTabIndex)
        }
    }

    override fun showLoading() {
        super.finish()
    }

    override fun hideLoading() {
        bottom_navigation.setCurrentItem(0, true)
    }

    override fun finish() {
        presenter.onBackPressed()
    }

    override fun showErrorMessage(message: String) {
        // Dismisses any earlier snackbar first, so the field only ever tracks the one on screen.
        showConnected()
        snackbar = Snackbar.make(
                view_pager, message, Snackbar.LENGTH_LONG)
        snackbar?.show()
    }

    override fun showConnected() {
        snackbar?.dismiss()
    }

    override fun showInfoMessage(infoMessage: String) {
        showConnected()
        snackbar = Snackbar.make(
                view_pager, infoMessage, Snackbar.LENGTH_LONG)
        snackbar?.show()
    }

    override fun showProgressMessage(progressMessage: String) {
        showProgress(progressMessage)
    }

    override fun showMessageDialog(text: String) {
        dialogFactory.getMessageDialogFromText(text).show()
    }

    override fun setNavigationItems(items: List<NavigationItem>) {
        // Item taps and the close button on the floating navigation menu are both forwarded to
        // HomePresenter.
        val listener = object : NavigationFabItemHolder.Listener {
            override fun onItemClicked(item: NavigationItem) {
                presenter.onNavigationItemClicked(item)
            }

            override fun onCloseClicked() {
                presenter.closeNavigationFab()
            }
        }
        fab_button.showNavigationItems(items, listener)
    }

    private fun removeAllFragments() {
        val fragmentManager = supportFragmentManager
        // Remove all attached fragments.
        for (fragment in fragmentManager.fragments) {
            // Each fragment is removed in its own transaction, and commitNow applies the removal
            // at once instead of queuing it.
            supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }

    // Each request code is handled on its own and most branches act only on RESULT_OK. The call to
    // super at the end runs in every case, so the base activity still gets every result.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // closeOverlays flags the plan tab's calendar to skip its next refresh before
                    // the presenter is given new redirect data.
                    closeOverlays()
                    presenter.sendRedirectData(DiaryModifiedActivitiesData(Timestamp.now(), 8, 1), false)
                }
            }

            5 -> {
                // The QR scanner handler's result stream is added to the presenter's
                // subscriptions, which onPause clears.
                presenter.compositeSubscription
                        .subscribeAndAdd(presenter.qrScannerResultHandler.onActivityResult(requestCode, resultCode, data))
            }

            9 -> {
                if (resultCode == Activity.RESULT_OK) {
                    getCommunityFragment()?.reload()
                }
            }

            15 -> {
                val isPermissionGranted = resultCode == Activity.RESULT_OK
                // The grant result is published as a boolean on the shared location settings
                // subject, whatever the result code was.
                LocationSettingsBus.subject.onNext(isPermissionGranted)
            }

            17 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val diaryModifiedData = data.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedActivitiesData?
                    closeOverlays()
                    // Single-day data for today opens the training details directly. Everything
                    // else, including a null extra, goes to sendRedirectData.
                    if (diaryModifiedData != null && !diaryModifiedData.isMultiDayPlan && diaryModifiedData.timestamp.isToday) {
                        presenter.openTrainingDetails(diaryModifiedData.timestamp,
                                diaryModifiedData.diaryViewType, diaryModifiedData.planInstanceLocalId,
                                diaryModifiedData.planInstanceRemoteId)
                    } else {
                        presenter.sendRedirectData(diaryModifiedData, false)
                    }
                }
            }

            22 -> {
                if (data != null && data.hasExtra("extra_stream_item") && resultCode == Activity.RESULT_OK) {
                    val originalItem = data.getSerializableExtra("extra_stream_item") as StreamItem?
                    if (originalItem != null) {
                        // The community tab replaces its copy of the stream item with the one that
                        // came back.
                        getCommunityFragment()?.updateItem(originalItem)
                    }
                }
            }

            24 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val extrasBundle = data.getBundleExtra("extra_flow_data")
                    if (extrasBundle != null) {
                        // This result nests the diary data inside a bundle extra, unlike the
                        // request code handled above, which reads it from the intent itself.
                        val diaryActivitiesData = extrasBundle.getSerializable("extra_diary_modified_data") as DiaryModifiedActivitiesData?
                        closeOverlays()
                        presenter.sendRedirectData(diaryActivitiesData, false)
                    }
                }
            }

            30 -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onActivityDetailResult(resultCode, data)
                }
            }

            31 -> {
                closeOverlays()
                presenter.onActivityBrowserResult(resultCode, data)
            }

            // Unlike the detail result handled above, this code forwards every result code to the
            // presenter.
            32 -> presenter.onActivityDetailResult(resultCode, data)

            34 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val timestamp = data.getSerializableExtra("extra_timestamp") as Timestamp
                    presenter.sendRedirectData(DiaryModifiedActivitiesData(timestamp), false)
                }
            }

            36 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val config = data.getSerializableExtra("extra_flow_data") as VideoWorkoutDetailActivity.Config
                    // When the workout config carries no date, the redirect uses the current time.
                    val timestamp = config.date ?: Timestamp.now()
                    presenter.sendRedirectData(DiaryModifiedActivitiesData(timestamp, 7, 1, videoId = config.id), false)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getCommunityFragment(): HomeCommunityFragment? {
        return if (::navigationPresenter.isInitialized) {
            // The community screen is taken to be the third tab's fragment. The result is null
            // while the presenter is not injected yet or when there is no third tab.
            navigationPresenter.homeScreenTabsInteractor.thirdTab?.fragment as HomeCommunityFragment?
        } else null
    }

    public override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)

        setContentView(R.layout.activity_home)
        // Injection must come before any use of presenter, navigationPresenter, deeplinkHandler or
        // primaryColor further down.
        Injector.getActivityComponent(this).injectHomeActivity(this)

        val rootView = findViewById<CoordinatorLayout>(R.id.screen_container)
        setNavigationBarColor(R.color.white, rootView)

        initViewPager()

        val fabMargin = resources.getDimension(R.dimen.bottom_navigation_height)
        // The floating button's item holder is attached to the root container and offset by the
        // bottom navigation height.
        fab_button.attachItemHolder(rootView, fabMargin.toInt())
        fab_button.isHapticFeedbackEnabled = true
        fab_button.onClick(HomeActivityInitFabClosure(this))

        bottom_navigation.setForceTint(true)
        bottom_navigation.setBehaviorTranslationEnabled(false)
        bottom_navigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        bottom_navigation.setDefaultBackgroundColor(Color.TRANSPARENT)
        bottom_navigation.setOnTabSelectedListener(this)
        bottom_navigation.setNotificationBackgroundColor(resources.getColor(R.color.error))

        // Offset for the bottom navigation by the system navigation bar
        bottom_navigation_holder.setPadding(0, 0, 0, getNavigationBarHeight(this))

        // Increase height for bottom app bar by the system navigation bar offset
        val bottomAppBarLayoutParams = findViewById<BottomAppBar>(R.id.bottom_app_bar).layoutParams
        // Adds the system navigation bar height to the bar's base height, for example 168px +
        // 126px = 294px.
        bottomAppBarLayoutParams.height = (resources.getDimension(R.dimen.bottom_navigation_height) + getNavigationBarHeight(this)).toInt()

        fab_button.setOnApplyWindowInsetsListener { view, insets -> view.onApplyWindowInsets(insets) }

        removeAllFragments()

        // Used to know when the layout has been created.
        val rootLayout = window.decorView
        val vto = rootLayout.viewTreeObserver
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                rootLayout.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        // Both presenters get the view only after the pager, buttons and navigation bar are set
        // up.
        presenter.injectView(this)
        navigationPresenter.injectView(this)
        // Only whether a saved state existed is kept. Its contents are not read here.
        hasSavedState = saved != null

        // A malformed incoming intent must not crash the home screen.
        try {
            handleIncomingIntent()
        } catch (e: Exception) {
            // The class of the target intent extra is logged. Kotlin's toString on null gives
            // "null" when the extra is absent.
            val intentClass = (intent.getParcelableExtra("extra_target_intent") as Intent?)?.javaClass
            Logger.logWithTag(intentClass.toString(), "intent class: ")
            Logger.recordThrowable(e)
        }
    }

    private fun initViewPager() {
        homeAdapter = HomeAdapter(supportFragmentManager)
        view_pager.adapter = homeAdapter
        // Keeps up to five pages on each side of the current one alive instead of destroying them.
        view_pager.offscreenPageLimit = 5
        // With paging switched off, this class changes pages only by setting currentItem directly.
        view_pager.pagingEnabled = false
    }

    /**
     * Stores the tab position that should be selected in the intent.
     */
    override fun scrollToTab(tab: Int) {
        intent.putExtra("extra_selected_tab_position", tab)
    }

    private fun handleIncomingIntent() {
        // Only ACTION_VIEW launch intents are routed. Other actions leave the screen as it is.
        if (Intent.ACTION_VIEW == intent.action) {
            // A target intent is forwarded only when the notification flag is set and the stored
            // prefs report a non-default auth type.
            if (intent.getBooleanExtra("extra_opened_from_notification", false) && VelratoAppBase.prefs.hasNonDefaultAuthType()) {
                // User tapped a native notification
                val analyticsData = intent.getSerializableExtra("extra_notifications_analytics_data") as NotificationAnalyticsEvent?

                // Only open target intents that resolve to this app
                val targetIntent = intent.getParcelableExtra<Intent>("extra_target_intent")
                // The target must resolve to an activity in this app's own package. Otherwise the
                // code falls through to the deep-link handling below.
                if (targetIntent != null && targetIntent.resolveActivity(packageManager)?.packageName == packageName) {
                    if (analyticsData != null) {
                        presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_APP_RESUME_WITH_NOTIFICATION, analyticsData.toParameterBuilder())
                    }
                    // All four URI-grant flags are masked off, so the forwarded intent cannot pass
                    // URI read or write permissions on.
                    targetIntent.flags = targetIntent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                    onNewIntent(targetIntent)
                    // Returning here skips the deep-link handling below, even when the launch
                    // intent also carries data.
                    return
                }
            }

            // User browsed to a web URL
            val deepLinkUrl = intent.data
            if (deepLinkUrl != null) {
                deeplinkHandler.handleDeepLink(deepLinkUrl, null)
                // checkAccountOnResume is switched off once a deep link has been handed to the
                // handler.
                checkAccountOnResume = false
            }
        }
    }

    /**
     * This method allows notifications or deep links to open app directly on a certain CalendarWidget date.
     */
    override fun onNewIntent(newIntent: Intent?) {
        // setIntent is not called, so the activity's intent property keeps the original launch
        // intent.
        super.onNewIntent(newIntent)

        if (newIntent != null) {
            if (newIntent.hasExtra("extra_open_on_calendar_widget_day")) {
                val utcTimestamp = newIntent.getSerializableExtra("extra_open_on_calendar_widget_day") as Timestamp
                val monthViewSelected = newIntent.getBooleanExtra("extra_open_on_calendar_widget_month_view", false)
                val data = DiaryModifiedActivitiesData(utcTimestamp)
                val traineeCalendarRedirectData = CalendarWidget.RedirectData(data, monthViewSelected)
                // Without injected presenters or loaded tabs there is no plan tab to show the
                // redirect in, so it waits for onResume.
                if (!::navigationPresenter.isInitialized || navigationPresenter.tabItems.isEmpty()) {
                    pendingRedirect = traineeCalendarRedirectData
                } else {
                    presenter.showRedirectData(traineeCalendarRedirectData)
                }
            } else {
                // Any intent without the calendar extra is launched as an activity, which is how
                // handleIncomingIntent's forwarded notification target gets opened.
                startActivity(newIntent)
            }
        }
    }

    override fun closeOverlays() {
        if (::navigationPresenter.isInitialized) {
            val tabItemsIterator = navigationPresenter.tabItems.iterator()
            while (tabItemsIterator.hasNext()) {
                val item = tabItemsIterator.next()

                // If the fragment is a HomeMyPlanFragment, set the skipNextRefresh flag.
                if (item.fragment is HomeMyPlanFragment) {
                    val fragment = item.fragment
                    val view = fragment.view
                    // Fragments whose view is not created yet give a null view and are skipped by
                    // the safe calls.
                    val widget: CalendarWidget? = view?.findViewById(R.id.calendar_widget)
                    widget?.skipNextRefresh = true
                }
            }
        }
    }

    override fun showProgress(message: String) {
        showConnected()
        snackbar = Snackbar.make(
                view_pager, message, Snackbar.LENGTH_INDEFINITE)
        snackbar?.show()
    }

    override fun hideProgress() {
        // Clears every fragment and creates a new adapter, so the pager rebuilds its pages from
        // bottomNavigationItems.
        removeAllFragments()
        initViewPager()
    }

    override fun onResume() {
        super.onResume()

        // The stored user id is compared against lastUpdateTime. A different value rebuilds the
        // tab list and reselects the first tab, then records the new value.
        val tempDate = VelratoAppBase.prefs.getUserId().toLong()
        if (navigationPresenter.lastUpdateTime != tempDate) {
            val tabs = navigationPresenter.homeScreenTabsInteractor
            tabs.updateTabsList()
            navigationPresenter.tabItems = tabs.allTabs
            navigationPresenter.view.showTabs(tabs.allTabs)
            navigationPresenter.view.hideProgress()
            navigationPresenter.view.refreshTabs()
            navigationPresenter.selectTab(0, false)
            navigationPresenter.lastUpdateTime = tempDate
        }

        // The badge refresh and the sync subscription run on every resume because onPause clears
        // both presenters' subscriptions.
        navigationPresenter.updateNotificationBadge()

        navigationPresenter.subscribeToSyncFinished()

        presenter.onViewResumed()

        refreshTabs()
        // After a restore the selection is clamped to the current tabs, so item 4 with three tabs
        // becomes 2, and the pager is moved to the same page.
        if (hasSavedState && bottom_navigation.itemsCount > 0) {
            val selectedItem = min(bottom_navigation.currentItem, bottom_navigation.itemsCount - 1)
            bottom_navigation.currentItem = selectedItem
            view_pager.currentItem = selectedItem
        }
        // The pending redirect is replayed once and then cleared, so later resumes do not run it
        // again.
        val redirectData = pendingRedirect
        if (redirectData != null) {
            // Cleared before showRedirectData runs, so a redirect queued again during that call is
            // not lost.
            pendingRedirect = null
            presenter.showRedirectData(redirectData)
        }
    }

    override fun hideFab() {
        fab_button.animateItemsOut()
    }

    override fun onPause() {
        super.onPause()

        // Stop the wifi streaming
        presenter.virtualCyclingController.wifiConnectInteractor.reset()
        // Both wifi connect interactors are reset and the app instance's started flag is cleared
        // whenever the screen leaves the foreground.
        presenter.merakiWifiInteractor.wifiConnectInteractor.reset()
        Virtuagym.instance.isStarted = false
        // Clearing both subscription sets stops presenter work while paused. onResume subscribes
        // again.
        presenter.compositeSubscription.clear()
        navigationPresenter.compositeSubscription.clear()
    }

    override fun refreshTabs() {
        // Apply the brand colors to the bottom navigation.
        bottom_navigation.accentColor = primaryColor.colorValue
        // Called on every resume, so a changed primary color takes effect the next time the screen
        // is shown.
        bottom_navigation.setInactiveColor(ContextCompat.getColor(this, R.color.primary_grey))
    }

    // True only while the first tab is selected.
    override fun isActive(): Boolean = bottom_navigation.currentItem == 0

    override fun redirectToCalendar(redirectData: CalendarWidget.RedirectData) {
        if (::navigationPresenter.isInitialized) {
            navigationPresenter.tabItems.forEachIndexed { position, item ->
                if (item.fragment is HomeMyPlanFragment) {
                    // The single-argument setCurrentItem fires the tab listener, which runs
                    // onTabSelected and navigationPresenter.selectTab. If several tabs hold a plan
                    // fragment, the last one ends up selected.
                    bottom_navigation.setCurrentItem(position)
                    val traineeCalendarFragment = item.fragment
                    traineeCalendarFragment.showRedirectData(redirectData.diaryData, redirectData.openMonthView)
                }
            }
        }
    }

    override fun getDisplayedDate(): Timestamp? {
        if (::navigationPresenter.isInitialized) {
            // Uses the first plan tab. The result is null when there is no such tab, its view is
            // not created yet, or the view has no calendar widget.
            val planTabItem = navigationPresenter.tabItems.firstOrNull { it.fragment is HomeMyPlanFragment } ?: return null
            val fragmentView = (planTabItem.fragment as HomeMyPlanFragment).view
            val calendarWidget: CalendarWidget? = fragmentView?.findViewById(R.id.calendar_widget)
            return calendarWidget?.getSelectedDay()
        }
        return null
    }

    override fun showTabs(tabItems: MutableList<BottomNavigationItem>) {
        // Existing badges are cleared before the items are removed. With no items tabCount is -1
        // and the loop is skipped.
        val tabCount = bottom_navigation.itemsCount - 1
        if (tabCount >= 0) {
            for (tabIndex in 0..tabCount) {
                setTabBadge(tabIndex, 0)
            }
        }

        // Clear old tabs
        bottom_navigation.removeAllItems()

        // The adapter reads this same list, so its count follows the new tabs.
        bottomNavigationItems = tabItems
        bottom_navigation.addItems(tabItems as List<AHBottomNavigationItem>)
    }

    override fun setTabSelected(selectedTabIndex: Int) {
        // The false arguments mean no smooth scroll on the pager and no listener callback from the
        // bottom navigation, so selecting here does not re-enter onTabSelected.
        view_pager.setCurrentItem(selectedTabIndex, false)
        bottom_navigation.setCurrentItem(selectedTabIndex, false)
    }

    internal inner class HomeAdapter(
            val fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * The page count is the number of tabs, so an empty list asks the pager for no pages.
         */
        override fun getCount(): Int = bottomNavigationItems.size

        override fun getItem(i: Int): Fragment {
            val fragmentList = fm.fragments
            // Fragments already attached to the manager are reused by position before the tab list
            // is consulted.
            if (fragmentList.isNotEmpty() && i < fragmentList.size) {
                val fragment = fragmentList[i]
                if (fragment != null) {
                    return fragment
                }
            }

            // Index i is clamped to the last tab, so i = 6 with four tabs returns the fragment of
            // tab 3.
            val correctedIndex = min(bottomNavigationItems.size - 1, i)
            return bottomNavigationItems[correctedIndex].fragment
        }

        /**
         * Saved pager state is ignored, so after recreation pages come back through getItem rather
         * than the adapter's restore logic.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // Do nothing.
        }
    }
}
