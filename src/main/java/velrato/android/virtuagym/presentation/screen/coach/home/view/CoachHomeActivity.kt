/*
 * Hosts the coach home screen: a ViewPager whose pages are the fragments of a bottom navigation
 * bar, with the two kept in step so that tapping a tab moves the pager. In onResume, the tab list
 * is built inside the injected CoachHomeNavigationPresenter and its CoachHomeScreenTabsInteractor,
 * then handed back to this activity. The activity acts as the presenter's View, so most calls go
 * from the activity to the presenter and back through presenter.view. onCreate must run first,
 * because it injects the fields and sets presenter.view before onResume reads them. Activity
 * results are routed to the presenters of the library and client list fragments held in the tab
 * items.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import contact.ContactRetrieverOnSubscribe
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenterOnContactPickedSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.home.library.presenter.CoachHomeLibraryPresenterOnActivityBrowserResultClosure
import velrato.android.virtuagym.presentation.screen.coach.home.library.view.CoachHomeLibraryFragment
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.min
import kotlinx.android.synthetic.main.activity_coach_home.*
import kotlinx.coroutines.launch
import rx.Single

/**
 * Activity for home coach dashboard screen
 */
class CoachHomeActivity : FitnessBaseActivity(), CoachHomeNavigationPresenter.View, AHBottomNavigation.OnTabSelectedListener {

    /**
     * Injected in onCreate; onResume, finish and onTabSelected reach the tab state and the view
     * through it.
     */
    @Inject
    lateinit var presenter: CoachHomeNavigationPresenter
    /**
     * Supplies the accent colour of the bottom bar, so it can be read only after injection.
     */
    @Inject
    lateinit var primaryColor: PrimaryColor
    /**
     * Asked on every resume to enqueue the background sync as a unique job.
     */
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager
    /**
     * Holds the same list instance as the tabs interactor's navItems, passed in through
     * setNavigationItems, so clearing that list on a club switch empties this one too until it is
     * refilled.
     */
    var navigationItems: List<BottomNavigationItem> = emptyList()
        private set

    /**
     * Replaced by each setupViewPager call; setting a new adapter makes the pager request its
     * pages again.
     */
    lateinit var homeAdapter: HomeAdapter

    companion object {}

    /**
     * Drops every fragment from the manager and installs a fresh adapter, so the pager rebuilds
     * its pages from the current navigationItems.
     */
    override fun showLoading() {
        removeAllFragments()
        setupViewPager()
    }

    override fun showCoachTab() {
        val coachHomeClientListFragmentPosition = 0
        // With false, the pager jumps without a scroll animation, and the bottom bar changes its
        // selection without calling onTabSelected.
        pager.setCurrentItem(coachHomeClientListFragmentPosition, false)
        bottom_navigation.setCurrentItem(coachHomeClientListFragmentPosition, false)
    }

    /**
     * Closing happens in steps. If the client list's FAB menu is open, the first call only calls
     * the fragment's hideFabMenu. If another tab is showing, the call returns to the first tab.
     * Only on the first tab with the menu shut does the activity really finish.
     */
    override fun finish() {
        val navigationPresenter = presenter
        if (navigationPresenter.view.isNavigationVisible) {
            navigationPresenter.view.showClients()
        } else if (navigationPresenter.view.isTabSelected) {
            navigationPresenter.view.hideNavigation()
        } else {
            navigationPresenter.view.showSchedule()
        }
    }

    /**
     * Called from onTabSelected; the false flag keeps the bar from calling onTabSelected again,
     * which would otherwise loop.
     */
    override fun selectTab(index: Int) {
        pager.setCurrentItem(index, false)
        bottom_navigation.setCurrentItem(index, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Library results need RESULT_OK and data; the loop hands them to each tab whose fragment
        // is a CoachHomeLibraryFragment and skips the rest.
        if (resultCode == Activity.RESULT_OK && data != null) {
            for (navigationItem in navigationItems) {
                val coachHomeLibraryFragment = navigationItem.fragment as? CoachHomeLibraryFragment ?: continue
                when (requestCode) {
                    31 -> {
                        val libraryPresenter = coachHomeLibraryFragment.presenter
                        // Request 31: the library presenter handles the result in a coroutine
                        // launched on its own scope.
                        libraryPresenter.scope.launch(
                            block = CoachHomeLibraryPresenterOnActivityBrowserResultClosure(libraryPresenter, resultCode, data)
                        )
                    }
                    36 -> {
                        val libraryPresenter = coachHomeLibraryFragment.presenter
                        // Request 36: the returned Config tells how many users received the video
                        // workout, so with 3 selected users the plural message for 3 is shown.
                        val config = data.getSerializableExtra("extra_flow_data") as VideoWorkoutDetailActivity.Config
                        libraryPresenter.view.showPluralMessage(R.plurals.video_workout_assigned_successfully, config.selectedUsers.size)
                    }
                }
            }
        }

        // The contact pick, request 13, is checked separately from the result code and runs only
        // when the returned intent carries a URI.
        val contactUri = data?.data
        if (requestCode == 13 && contactUri != null) {
            // If no client list item has been built yet, there is no fragment to deliver to, and
            // the pick is dropped.
            val clientListFragment =
                presenter.tabsInteractor.clientListNavItem?.fragment as CoachHomeClientListFragment?
            if (clientListFragment != null) {
                val clientListPresenter = clientListFragment.presenter
                val contactRetriever = clientListPresenter.contactRetriever
                contactRetriever.contentResolver = contactRetriever.context.contentResolver
                // The contact is read in a Single and passed to the client list presenter on
                // success; the subscription is added to that presenter's subscriptions so it is
                // held with the presenter's other work.
                val subscription = Single.create(ContactRetrieverOnSubscribe(contactRetriever, contactUri))
                    .applySchedulers()
                    .subscribeOnSuccess(CoachHomeClientListPresenterOnContactPickedSubscriptionClosure(clientListPresenter))
                clientListPresenter.subscriptions.add(subscription)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view references below are touched.
        setContentView(R.layout.activity_coach_home)
        // Injection must come before primaryColor is read for the accent colour and before
        // presenter is used.
        Injector.getActivityComponent(this).injectCoachHomeActivity(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white, root_view)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)

        // navigationItems is still empty here, so the adapter reports no pages until onResume
        // builds the tabs.
        setupViewPager()

        bottom_navigation_holder.hide()

        bottom_navigation.setForceTint(true)
        bottom_navigation.setBehaviorTranslationEnabled(false)
        bottom_navigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        bottom_navigation.setDefaultBackgroundColor(Color.TRANSPARENT)
        bottom_navigation.setAccentColor(primaryColor.getColorValue())

        // With this activity as the listener, tab taps drive the pager through onTabSelected.
        bottom_navigation.setOnTabSelectedListener(this)

        // Fragments that super.onCreate restored from a saved state are removed, so the pages come
        // from the tab items built in onResume.
        removeAllFragments()

        // presenter.view must be set before onResume, which calls back through it.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, whether or not the tabs are rebuilt.
        syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.type)

        val navigationPresenter = presenter
        // A stored id equal to -1 matches the initial activeClubId, so in that case no tabs are
        // built.
        val clubId = VelratoAppBase.prefs.getPrimaryClubId()
        // The tabs are only rebuilt when the stored id differs from the one they were built for
        if (navigationPresenter.activeClubId != clubId) {
            val interactor = navigationPresenter.tabsInteractor
            // The list is emptied and refilled in tab order: clients, schedule when the club
            // enables it, library, then account. That gives positions 0 to 3, or 0 to 2 without
            // the schedule tab.
            interactor.navItems.clear()

            if (interactor.clientListNavItem == null) {
                interactor.clientListNavItem = BottomNavigationItem(
                    CoachHomeClientListFragment(),
                    interactor.activity.resources.getString(R.string.bottom_nav_clients),
                    ContextCompat.getDrawable(interactor.activity, R.drawable.ic_home),
                    interactor.activity.resources.getString(R.string.bottom_nav_clients),
                    R.anim.bottom_bar_fade_in,
                    R.anim.bottom_bar_fade_out
                )
            }
            interactor.navItems.add(interactor.clientListNavItem!!)

            // The schedule item is added only when the club features enable it, but once created
            // its field is kept for later rebuilds.
            if (interactor.clubFeatures.isScheduleEnabled()) {
                if (interactor.scheduleNavItem == null) {
                    val schedule = ClubWebSchedule()
                    schedule.showUpNavigation = false
                    schedule.useBigTitle = true
                    interactor.scheduleNavItem = BottomNavigationItem(
                        schedule,
                        interactor.activity.resources.getString(R.string.bottom_nav_schedule),
                        ContextCompat.getDrawable(interactor.activity, R.drawable.ic_calendar),
                        interactor.activity.resources.getString(R.string.bottom_nav_schedule),
                        R.anim.bottom_bar_fade_in,
                        R.anim.bottom_bar_fade_out
                    )
                }
                interactor.navItems.add(interactor.scheduleNavItem!!)
            }

            if (interactor.libraryNavItem == null) {
                interactor.libraryNavItem = BottomNavigationItem(
                    CoachHomeLibraryFragment(),
                    interactor.activity.resources.getString(R.string.library),
                    ContextCompat.getDrawable(interactor.activity, R.drawable.ic_library),
                    interactor.activity.resources.getString(R.string.library),
                    R.anim.bottom_bar_fade_in,
                    R.anim.bottom_bar_fade_out
                )
            }
            interactor.navItems.add(interactor.libraryNavItem!!)

            if (interactor.accountNavItem == null) {
                interactor.accountNavItem = BottomNavigationItem(
                    CoachHomeAccountFragment(),
                    interactor.activity.resources.getString(R.string.bottom_nav_account),
                    ContextCompat.getDrawable(interactor.activity, R.drawable.ic_person),
                    interactor.activity.resources.getString(R.string.bottom_nav_account),
                    R.anim.bottom_bar_fade_in,
                    R.anim.bottom_bar_fade_out
                )
            }
            interactor.navItems.add(interactor.accountNavItem!!)

            val items = interactor.navItems
            navigationPresenter.navigationItems = items
            navigationPresenter.view.setNavigationItems(items)
            // showLoading clears the old fragments and sets a new adapter, which then reads the
            // new list.
            navigationPresenter.view.showLoading()
            // activeClubId is still negative only on the first build, which opens the first tab. A
            // later club switch opens the last tab instead; for example, switching from club 7 to
            // club 9 with the schedule tab selects index 3.
            if (navigationPresenter.activeClubId < 0L) {
                navigationPresenter.view.showCoachTab()
            } else {
                navigationPresenter.view.showMembershipPrompt()
            }
            // Recorded last, so the check above still compares against the old id.
            navigationPresenter.activeClubId = clubId
        }
        // The membership check is launched on every resume, after any rebuild.
        navigationPresenter.scope.launch(block = CoachHomeNavigationPresenterOnViewResumedClosure(navigationPresenter))
    }

    override fun setNavigationItems(navigationItems: List<BottomNavigationItem>) {
        bottom_navigation.apply {
            // The rendered items are cleared so the new list replaces rather than extends the
            // old one.
            removeAllItems()
        }
        this.navigationItems = navigationItems
        bottom_navigation.addItems(navigationItems)
    }

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        // The call does nothing until presenter is injected, and returns true either way.
        if (::presenter.isInitialized) {
            // The position is clamped to the last item: position 5 with 4 items gives 3.
            val index = min(position, bottom_navigation.itemsCount - 1)
            val navigationPresenter = presenter
            val previousIndex = bottom_navigation.currentItem
            navigationPresenter.view.selectTab(index)
            // With no items, the pager and bar are still moved, but no item view is touched.
            if (navigationPresenter.navigationItems.isNotEmpty()) {
                val lastIndex = navigationPresenter.navigationItems.size - 1
                // The index read before selectTab is the previously selected tab, so reselect
                // and deselect effects go to that item.
                val firstItem = navigationPresenter.navigationItems[min(previousIndex, lastIndex)]
                val selectedItem = navigationPresenter.navigationItems[min(index, lastIndex)]
                // Tapping the tab that is already selected only refreshes its action bar. A new
                // tab plays the old item's out animation, hides it, and applies the new item to
                // its view.
                if (wasSelected) {
                    firstItem.navItemView?.refreshActionBar()
                } else {
                    firstItem.navItemView?.setOutAnimation(firstItem.outAnimation)
                    firstItem.navItemView?.hide()
                    selectedItem.applyToView()
                }
            }
            return true
        }
        return true
    }

    override val isNavigationVisible: Boolean
        get() {
        // True only when the first tab holds the client list and its fab_collapsed menu is both
        // visible and open.
        if (navigationItems.isEmpty()) {
            return false
        }
        val coachHomeClientListFragment = navigationItems.first().fragment as CoachHomeClientListFragment? ?: return false
        val fab = coachHomeClientListFragment.view?.findViewById<View>(R.id.fab_collapsed) as BrandAwareFabMenu
        return fab.isVisible && fab.isOpened
    }

    override val isTabSelected: Boolean
        get() {
        // True while position 0 is the current tab; finish uses this to decide whether to close.
        return bottom_navigation.currentItem == 0
    }

    override fun hideNavigation() {
        // super.finish is required here, because calling finish would run the override again.
        super.finish()
    }

    override fun showMembershipPrompt() {
        // Selects the last tab: index 3 with four tabs, or index 2 when the schedule tab is left
        // out.
        val themePageIndex = bottom_navigation.itemsCount - 1
        pager.setCurrentItem(themePageIndex, false)
        bottom_navigation.setCurrentItem(themePageIndex, false)
    }

    override fun showClients() {
        if (navigationItems.isEmpty()) {
            return
        }
        val coachHomeClientListFragment = navigationItems.first().fragment as CoachHomeClientListFragment? ?: return
        coachHomeClientListFragment.hideFabMenu()
    }

    override fun showSchedule() {
        // Unlike selectTab, passing true lets the bar call onTabSelected, which then moves the
        // pager and runs the tab animations.
        bottom_navigation.setCurrentItem(0, true)
    }

    fun removeAllFragments() {
        supportFragmentManager.fragments.forEach {
            // commitNow removes each fragment immediately, so an adapter set right afterwards sees
            // an empty manager.
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
    }

    fun setupViewPager() {
        homeAdapter = HomeAdapter(supportFragmentManager)
        pager.adapter = homeAdapter
        // A limit of 5 is above the three or four tabs that onResume builds, so every tab page
        // stays alive while switching.
        pager.offscreenPageLimit = 5
        pager.pagingEnabled = false
    }

    inner class HomeAdapter(val fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

        override fun getCount(): Int {
            // Follows navigationItems, so the count is 0 until setNavigationItems runs.
            return navigationItems.size
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // Intentionally does not restore previously saved states.
        }

        override fun getItem(position: Int): Fragment {
            // A fragment already in the manager at the same index is returned first; otherwise the
            // tab item's fragment is used.
            val firedFragments = fragmentManager.fragments
            if (firedFragments.isNotEmpty() && position < firedFragments.size) {
                val firedFragment: Fragment? = firedFragments[position]
                if (firedFragment != null) {
                    return firedFragment
                }
            }
            // The position is clamped to the last item, so position 4 with 4 items reads index 3.
            val suggestedPosition = min(navigationItems.size - 1, position)
            return navigationItems[suggestedPosition].fragment
        }
    }
}
