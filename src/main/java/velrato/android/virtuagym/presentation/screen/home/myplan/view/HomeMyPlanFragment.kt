/*
 * Hosts the home screen's My Plan tab, a fragment that shows a calendar widget, a habits week
 * overview and a challenge card, and acts as the view for HomeMyPlanPresenter. Dependencies are
 * injected in onCreate, the presenter receives this fragment as its view in onViewCreated, and
 * each onResume re-adds the sync-finished subscription that onPause clears. The planVisible flag,
 * set by refreshActionBar and cleared by clearBadge, is what isViewActive reports, so sync
 * callbacks only touch widgets while the tab is shown. The My Plan menu item's visibility is kept
 * in myPlanMenuVisible and applied each time the options menu is rebuilt.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.initToolbar
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.confirmation.view.ConfirmationView
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.features.habits.presentation.dialog.HabitIntroductionDialog
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.ActivitySyncFinishedAction
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenter
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenterEnableDefaultHabitsClosure
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenterMarkUndoneEventActivitiesDoneClosure
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class HomeMyPlanFragment : Fragment(), HomeMyPlanPresenter.View, BottomNavigationItem.BottomNavItemView {

    companion object;

    /**
     * Read only in onCreateOptionsMenu, so a change takes effect only after invalidateOptionsMenu
     * forces the menu to be rebuilt.
     */
    private var myPlanMenuVisible: Boolean = false
    private val subscriptions = CompositeSubscription()
    /**
     * Computed once by setupToolbar and then reused; setHabitsUser can replace it with a greeting,
     * which later setupToolbar calls keep.
     */
    private var actionBarTitle: String? = null
    /**
     * Starts false, so isViewActive stays false until refreshActionBar runs.
     */
    private var planVisible = false
    /**
     * A pending redirect that onResume consumes once and then clears.
     */
    var redirectData: CalendarWidget.RedirectData? = null

    @Inject
    lateinit var presenter: HomeMyPlanPresenter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Shows the My Plan menu item; the options menu is rebuilt so the new flag is read.
     */
    override fun refreshCalendar() {
        myPlanMenuVisible = true
        activity?.invalidateOptionsMenu()
    }

    override fun hideHabitsList() {
        myPlanMenuVisible = false
        activity?.invalidateOptionsMenu()
    }

    override fun setOutAnimation(outAnimResId: Int) {
        //Do nothing here we do not animate here!
    }

    override fun setInAnimation(inAnimResId: Int) {
        //Do nothing here we do not animate here!
    }

    override fun setActionBarTitle(title: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
        // Fills the lateinit presenter and clubFeatures; it must run before onViewCreated, which
        // reads both.
        Injector.getFragmentComponent(this).injectHomeMyPlanFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_my_plan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        val spacingResId = resources.getDimension(R.dimen.input_spacing).toInt()
        val swipeRefresh = view.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)
        // Shifts the refresh spinner down by input_spacing; with a spacing of 16 px, a start
        // offset of -40 and an end offset of 64 become -24 and 80.
        swipeRefresh.setProgressViewOffset(false, spacingResId + swipeRefresh.progressViewStartOffset, spacingResId + swipeRefresh.progressViewEndOffset)
        swipeRefresh.setOnRefreshListener {
            presenter.refreshViews()
            presenter.refreshHabits()
        }
        view.findViewById<ConfirmationView>(R.id.confirmation_view).setBottomMargin(R.dimen.bottom_navigation_confirmation_bottom_padding)

        view.findViewById<CalendarWidget>(R.id.calendar_widget).listener = CalendarWidgetListener(this)

        // Must precede any use of presenter.view, such as the calls made by
        // CalendarWidgetListener.
        presenter.view = this
        showHabitsLoaded()
        hideCalendarHint()
    }

    fun setupToolbar() {
        // Before the view exists there is no toolbar to attach, so the call does nothing.
        if (activity != null && view != null) {
            if (actionBarTitle == null) {
                // Non-fitness clubs get the diary title, all others the my plan title.
                actionBarTitle = if (clubFeatures.isNonFitnessClub()) {
                    resources.getString(R.string.diary)
                } else {
                    resources.getString(R.string.my_plan)
                }
            }
            // Requires the host activity to be a BaseActivity, otherwise the cast throws.
            val baseActivity = activity as BaseActivity
            baseActivity.setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
            baseActivity.supportActionBar?.title = actionBarTitle
            view!!.findViewById<Toolbar>(R.id.toolbar).initToolbar()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        view!!.findViewById<BrandAwareToolbar>(R.id.toolbar).inflateMenu(R.menu.menu_my_plan)
        // Uses a null-safe lookup, so a menu without the my_plan item is left alone.
        menu.findItem(R.id.my_plan)?.isVisible = myPlanMenuVisible
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPause() {
        super.onPause()

        // Clearing unsubscribes everything added since the last onResume while keeping the
        // containers usable, so onResume can add the sync subscription again.
        subscriptions.clear()

        presenter.subscriptions.clear()
        view!!.findViewById<ConfirmationView>(R.id.confirmation_view).resetView()
        view!!.findViewById<ChallengeCard>(R.id.challenge_card).presenter.compositeSubscription.clear()
    }

    override fun onResume() {
        super.onResume()
        // The redirect confirmation is shown on the first resume after redirectData is set, and
        // then dropped.
        redirectData?.let {
            presenter.showRedirectConfirmation(redirectData!!)
            redirectData = null
        }

        presenter.view.hideLoading()
        // The menu item is shown if any of planning, club plans or nutrition is enabled, and
        // hidden only when all three are off.
        if (presenter.clubFeatures.isPlanningEnabled() || presenter.clubFeatures.isClubPlansEnabled() || presenter.clubFeatures.isNutritionEnabled()) {
            presenter.view.refreshCalendar()
        } else {
            presenter.view.hideHabitsList()
        }
        presenter.refreshHabits()
        // Subscribes the sync-finished action for the ACTIVITY option; onPause removes it with
        // presenter.subscriptions.clear().
        presenter.subscriptions.add(presenter.syncBus.subscribeSyncFinished(ActivitySyncFinishedAction(presenter, CommonSyncTimestampTracker.Options.ACTIVITY)))

        presenter.refreshViews()

        // Widgets are refreshed on resume only if refreshActionBar has marked the tab as shown.
        if (presenter.view.isViewActive()) {
            presenter.view.onFullSyncFinished()
        }
    }

    override fun hide() {
        // Hiding the tab scrolls it back to the top.
        scrollToPosition(0)
    }

    fun scrollToPosition(y: Int) {
        view?.findViewById<NestedScrollView>(R.id.scroll_view)?.scrollTo(0, y)
    }

    override fun hideLoading() {
        view?.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
    }

    /**
     * Returns true after refreshActionBar and false again after clearBadge; sync callbacks and
     * analytics check this before touching the view.
     */
    override fun isViewActive(): Boolean {
        return planVisible
    }

    override fun showMessage(confirmationText: String) {
        view?.findViewById<ConfirmationView>(R.id.confirmation_view)?.let {
            it.setTitle(confirmationText)
            it.show()
        }
    }

    override fun showEmptyState() {
        // Requires the host to be a HomeActivity; if its presenter is resumed the navigation FAB
        // is closed, otherwise the navigation items are shown.
        activity?.let {
            var homeActivity = it as HomeActivity
            if (homeActivity.presenter.isViewResumed) {
                homeActivity.presenter.closeNavigationFab()
            } else {
                homeActivity.presenter.showNavigationItems()
            }
        }
    }

    override fun clearBadge() {
        // Marks the tab as not shown and hides the shared FAB of the home activity.
        planVisible = false
        activity?.let {
            (it as HomeActivity).findViewById<BrandAwareNavigationFab>(R.id.fab_button).gone()
        }
    }

    override fun refreshActionBar() {
        setupToolbar()
        (activity as BaseActivity?)?.setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        // From here on isViewActive returns true, and the home activity's FAB is shown.
        planVisible = true
        activity?.let {
            (it as HomeActivity).findViewById<BrandAwareNavigationFab>(R.id.fab_button).show()
        }
        // refreshActionBar can be called by the home screen before onCreate injected the
        // presenter or before onViewCreated set its view; onResume refreshes once the view exists.
        if (::presenter.isInitialized && view != null) {
            presenter.refreshViews()
            presenter.refreshHabits()
            presenter.showHabitsPromptIfPending()
            presenter.view.onFullSyncFinished()
            // Undone event activities are marked done in the presenter's coroutine scope only for
            // clubs with the schedule feature.
            if (presenter.clubFeatures.isScheduleEnabled()) {
                presenter.scope.launch(block = HomeMyPlanPresenterMarkUndoneEventActivitiesDoneClosure(presenter))
            }
        }
    }

    override fun showRedirectData(diaryData: DiaryModifiedActivitiesData, showMonthViewOnLoad: Boolean) {
        view!!.findViewById<CalendarWidget>(R.id.calendar_widget).redirectTo(diaryData, showMonthViewOnLoad)
    }

    override fun clearRedirect() {
        // Scrolls so the calendar's top sits just below the status bar: a calendar at y 600 with a
        // status bar of 72 gives 528, while y 40 gives max(0, -32), which is 0.
        val scrollTo = Math.max(0, view!!.findViewById<CalendarWidget>(R.id.calendar_widget).y.toInt() - resources.getStatusBarHeight())
        scrollToPosition(scrollTo)
    }

    override fun setHabitsUser(nickname: String, isProffessing: Boolean) {
        try {
            // Builds the greeting, a space and the nickname, with a trailing comma when
            // isProffessing is true.
            actionBarTitle = StringBuilder().apply {
                append(resources.getString(R.string.greeting))
                append(" ")
                append(nickname)
                if (isProffessing) {
                    append(",")
                }
            }.toString()
            (activity as BaseActivity).supportActionBar?.title = actionBarTitle
        } catch (e: IllegalStateException) {
        }
    }

    override fun onFullSyncFinished() {
        // If the fragment has no view yet, the early return skips all three refreshes.
        val habitsWeekOverview = view?.findViewById<HabitsWeekOverviewWidget>(R.id.habits_week_overview) ?: return

        view!!.findViewById<CalendarWidget>(R.id.calendar_widget).refresh()
        habitsWeekOverview.loadHabits()
        view!!.findViewById<ChallengeCard>(R.id.challenge_card).refresh()
    }

    override fun showHabitsLoaded() {
        view?.findViewById<HabitsWeekOverviewWidget>(R.id.habits_week_overview)?.loadHabits()
    }

    override fun hideHabitsHeader() {
        view?.findViewById<TextView>(R.id.habits_subtitle)?.gone()
    }

    override fun showHabitsHeader() {
        view?.findViewById<TextView>(R.id.habits_subtitle)?.visible()
    }

    override fun hideCalendarHint() {
        // Despite its name, this refreshes the calendar widget.
        view?.findViewById<CalendarWidget>(R.id.calendar_widget)?.refresh()
    }

    override fun showHabitsPrompt() {
        val okListener = object : OkDialog.OkClickedListener {
            override fun onOkClicked(dialog: Dialog?) {
                // Confirming launches the enable-default-habits closure in the presenter's scope
                // and then closes the dialog.
                presenter.scope.launch(block = HomeMyPlanPresenterEnableDefaultHabitsClosure(presenter))
                dialog?.dismiss()
            }
        }

        activity?.let {
            try {
                val dialog = HabitIntroductionDialog(okListener)
                val ft = it.supportFragmentManager.beginTransaction()
                // Showing the dialog after the activity has saved its state can throw
                // IllegalStateException, which is caught so the prompt is simply not shown.
                dialog.show(ft, "habit_introduction")
            } catch (ignored: IllegalStateException) {
                // We do not want to crash when accessing fragmentManager here.
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Tracks the click, opens MyPlanActivity with a push-in-from-right transition and returns
        // true to consume the event; any other item goes to the default handling.
        if (item.itemId == R.id.my_plan) {
            presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_MY_PLAN_CLICK)
            val navigator = presenter.navigator
            val context = navigator.activity
            navigator.startTransitionActivity(Intent(context, MyPlanActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
