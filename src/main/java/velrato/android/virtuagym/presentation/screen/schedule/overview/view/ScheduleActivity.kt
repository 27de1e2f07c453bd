/*
 * Runs the schedule overview screen. It sets itself as the View of the injected SchedulePresenter
 * and shows a RecyclerView of headers and event items under a week strip. When the club's day-view
 * feature is on, it also shows a ViewPager2 of per-day pages that load their events through the
 * presenter's interactor. Filter buttons are rebuilt from the sections the presenter supplies, and
 * a tap opens one reused bottom sheet whose selection goes back to the presenter. The club id,
 * start date and preset filter come from intent extras, and results from the event flow patch the
 * presenter's cached events in place.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager2.widget.ViewPager2
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.applyDefaultSettings
import velrato.android.common.extensions.clickWithDebounce
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.getPlural
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setupToolbar
import velrato.android.common.extensions.show
import velrato.android.common.extensions.tint
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.findCurrentPageFragment
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleHeaderItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.SchedulePresenter
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.SchedulePresenterOnFilterClickedClosure
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.SchedulePresenterStartInitialLoadClosure
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter.ScheduleDayPresenter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayFragment
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.android.synthetic.main.activity_schedule.*
import kotlinx.coroutines.launch

class ScheduleActivity : FitnessBaseActivity(), SchedulePresenter.View {

    @Inject
    lateinit var presenter: SchedulePresenter

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Decides whether the staff schedule menu item is shown. setLoadingVisible writes it and
     * onPrepareOptionsMenu reads it after the menu is invalidated.
     */
    var staffScheduleVisible = false

    /**
     * Created in onCreate before the list gets its adapter, so every later setItems call has a
     * target.
     */
    lateinit var eventAdapter: ScheduleEventAdapter

    /**
     * Assigned only in showNetworkError, so setWeekRange checks isInitialized before using it.
     */
    lateinit var dayPagerAdapter: ScheduleDayAdapter

    /**
     * True while the list is being scrolled from code.
     */
    var scrolling = false

    /**
     * The only write here is the reset to null at the start of each showItems.
     */
    var pendingScrollPosition: Int? = null

    /**
     * Snapshot of the items last handed to eventAdapter. Scroll lookups and in-place event
     * replacement index into it, so it must stay in step with the adapter.
     */
    var listItems: List<ListItem> = ArrayList()

    /**
     * One instance is reused for every filter type. showFilterBottomSheet calls setup on it again
     * before each show.
     */
    var filterOptionFragment = BottomSheetFilterOptionFragment()
    /**
     * Cleared by the first showItems that runs while the selected date is today. From then on
     * showItems jumps to the selected day's header instead of the closest event.
     */
    var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule)
        // Injection must come before any use of presenter or accentColor below, because both are
        // lateinit and would throw if read earlier.
        Injector.getActivityComponent(this).injectScheduleActivity(this)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(if (userDetails.isInEmployeeClub) R.string.client_schedule else R.string.schedule)
        toolbar.setupToolbar()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        eventAdapter = ScheduleEventAdapter(
            ScheduleActivityInitListClosure(this),
            ScheduleActivityInitListClosure2(this)
        )
        // The list is given the week strip's inner pager before it receives its scroll listener
        // and adapter.
        list.viewPager = week_pager.findViewById(R.id.view_pager)
        list.addOnScrollListener(ScheduleActivityInitListClosure3(this))
        list.layoutManager = LinearLayoutManager(this@ScheduleActivity)
        list.adapter = eventAdapter
        list.applyDefaultSettings()

        // The week strip selects the intent's start date before its change listener is attached.
        val date = getSelectedDate()
        week_pager.selectDay(date)
        week_pager.onDateChangeListener = ScheduleActivitySetupWeekListClosure(this)

        val presenter = presenter
        // The presenter needs its view and starting day before the initial load is launched at the
        // end of onCreate.
        presenter.view = this
        presenter.weekOffset = getDayOffset()
        presenter.currentSelectedDay = getSelectedDate()

        // Feeds the employee-club flag into staffScheduleVisible, so the staff schedule menu item
        // appears only for employee clubs.
        setLoadingVisible(presenter.userDetails.isInEmployeeClub)

        // The staff tip is shown only for employee clubs whose stored flag is still true. It
        // defaults to true until the tip's dismiss listener writes false.
        val showStaffScheduleTip = if (presenter.userDetails.isInEmployeeClub) {
            presenter.tipPrefsInteractor
            VelratoAppBase.prefs.getBoolean("staff_schedule_tip_enabled", true)
        } else {
            false
        }
        if (showStaffScheduleTip) {
            hideProgress()
        }

        // With day view enabled, this builds the day pager and makes it visible.
        if (presenter.clubFeatures.isScheduleDayViewEnabled()) {
            showNetworkError()
        }

        // The initial load starts last, once the view, adapters and pager exist to receive its
        // callbacks.
        presenter.scope.launch(block = SchedulePresenterStartInitialLoadClosure(presenter))
    }

    /**
     * Rebuilds every filter button from scratch on each call. A filter type whose item list is
     * empty gets no button.
     */
    override fun setFilters(filterSections: Map<ScheduleFilterInteractor.FilterType, List<BottomSheetFilterOptionItem>>) {
        filter_type_collection.removeAllViews()
        filterSections.forEach { (filterType, filterItems) ->
            if (filterItems.isNotEmpty()) {
                val button = BrandAwareFilterButton(this)
                filter_type_collection.addView(button)

                val selectedItems = filterItems.filter { it.isSelected }
                val titleResId = filterType.pluralResId

                val allResourceId = filterType.allResId
                // The label depends on how many items are selected. With 3 selected it reads "3 "
                // plus the lower-cased plural title, with 1 it is that item's name, and with 0 it
                // is the type's "all" string.
                val text = when {
                    selectedItems.size > 1 -> {
                        "${selectedItems.size} ${resources.getPlural(titleResId, selectedItems.size)}"
                            .toLowerCase(Language.getLocale())
                    }
                    selectedItems.size == 1 -> selectedItems.first().name
                    else -> resources.getString(allResourceId)
                }

                button.setText(text)

                // Buttons are drawn active only while at least one option of their type is
                // selected.
                if (selectedItems.isNotEmpty()) {
                    button.activate()
                } else {
                    button.deactivate()
                }
                button.clickWithDebounce({
                    // Options are read from the filter interactor when the button is tapped, not
                    // from the filterItems captured here. A type with no options opens an empty
                    // sheet.
                    val filterOptions = presenter.interactor.filterInteractor.filterOptions[filterType] ?: emptyList()
                    presenter.trackFilter(filterType, AnalyticsEvent.ACTION_FILTER_TAP)
                    presenter.view.showFilterBottomSheet(
                        filterType.filterTitleResId,
                        BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE,
                        filterOptions,
                        SchedulePresenterOnFilterClickedClosure(presenter, filterType)
                    )
                }, 1000)
            }
        }

        // Resets the horizontal filter strip to its start after the buttons are rebuilt.
        filters_container.scrollTo(0, 0)
    }

    override fun showFilterBottomSheet(
        titleResId: Int,
        selectionType: BottomSheetFilterOptionAdapter.SelectionType,
        options: List<BottomSheetFilterOptionItem>,
        onSelected: (List<BottomSheetFilterOptionItem>) -> Unit
    ) {
        val listener = object : BottomSheetFilterOptionFragment.Listener {
            override fun onItemsSelected(options: List<BottomSheetFilterOptionItem>) {
                // The sheet is dismissed before the callback runs, so the callback's work happens
                // after it closes.
                filterOptionFragment.dismiss()

                onSelected(options)
            }
        }
        filterOptionFragment.setup(resources.getString(titleResId), selectionType, options, listener)
        filterOptionFragment.show(screen_container)
    }

    /**
     * Runs after each invalidateOptionsMenu. It applies staffScheduleVisible and tints both icons
     * with the club accent color.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val staffScheduleIcon = menu.findItem(R.id.menu_schedule_staff_schedule)
        staffScheduleIcon.isVisible = staffScheduleVisible

        staffScheduleIcon.icon.tint(accentColor.getColorValue())

        menu.findItem(R.id.menu_schedule_calendar).icon.tint(accentColor.getColorValue())

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates into the toolbar's own menu, which was also set as the support action bar in
        // onCreate.
        toolbar.inflateMenu(R.menu.menu_schedule)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_schedule_calendar -> {
                // The calendar item opens the month date picker, which showNoNetwork builds.
                presenter.view.showNoNetwork()
                return true
            }
            R.id.menu_schedule_staff_schedule -> {
                // Opens the staff schedule web view with a null first argument and the current
                // time.
                presenter.navigator.openScheduleWebview(null, Timestamp.factory.now())
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 24 is handled. RESULT_OK passes the data back to this screen's caller
        // and closes it.
        if (requestCode == 24) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                Activity.RESULT_CANCELED -> {
                    data?.let {
                        // The edited event is read from the "extra_event" entry of the
                        // "extra_flow_data" bundle. A missing bundle, missing entry or wrong type
                        // gives null and nothing is updated.
                        val event = it.getBundleExtra("extra_flow_data")?.getSerializable(
                            "extra_event"
                        ) as? ScheduleEvent

                        if (event != null) {
                            val presenter = presenter
                            // In week mode the cache is grouped by week and the list is patched
                            // directly. In day mode it is grouped by start-of-day millis and the
                            // current day page is reloaded.
                            if (!presenter.clubFeatures.isScheduleDayViewEnabled()) {
                                val interactor = presenter.interactor
                                val startTime = System.currentTimeMillis()
                                // Replace the event in the first cached week that contains it.
                                for (weekEvents in interactor.eventsByWeek.values) {
                                    val entry = weekEvents.entries.firstOrNull { (_, events) ->
                                        events.any { cached -> cached.eventId == event.eventId }
                                    }
                                    if (entry != null) {
                                        // Only the first week entry holding the event id is
                                        // rewritten. Other events in that entry stay as they were.
                                        weekEvents[entry.key] = entry.value.map { cached ->
                                            if (event.eventId == cached.eventId) event else cached
                                        }
                                        break
                                    }
                                }
                                Logger.logWithDefaultTag("Updateing cache time: ${System.currentTimeMillis() - startTime}ms")
                                // Replaces the event's item in listItems and pushes the list to
                                // the adapter.
                                presenter.view.showEventDetail(event)
                            } else {
                                val interactor = presenter.interactor
                                val startTime = System.currentTimeMillis()
                                val day = event.eventStart.startOfDay().timeInMillis
                                // If the day has no cached entry, mapping the empty fallback
                                // stores an empty list under that day.
                                val dayEvents = interactor.eventsByDay[day] ?: emptyList()
                                interactor.eventsByDay[day] = dayEvents.map { cached ->
                                    if (event.eventId == cached.eventId) event else cached
                                }
                                Logger.logWithDefaultTag("Updateing cache time: ${System.currentTimeMillis() - startTime}ms")
                                // Makes the visible day page reload its items from the updated
                                // cache.
                                presenter.view.showFilterApplied()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from another screen counts again.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SCHEDULE_OVERVIEW)
    }

    override fun setLoadingVisible(visibility: Boolean) {
        // Despite the name, this sets staffScheduleVisible. invalidateOptionsMenu then reruns
        // onPrepareOptionsMenu so the staff schedule item follows the value.
        staffScheduleVisible = visibility
        invalidateOptionsMenu()
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied on every finish, including the one after a RESULT_OK from
        // the event flow.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showItems(items: List<ListItem>) {
        // A copy is kept so later changes to the caller's list do not affect the items here.
        listItems = items.toList()
        no_content_view.gone()
        sticky_header.visible()
        list.visible()
        loader.gone()

        // scrolling stays true through setItems and the position change, then turns false.
        scrolling = true
        pendingScrollPosition = null
        eventAdapter.setItems(listItems)
        // The first load with today selected scrolls to the next unfinished event. Every other
        // load jumps without animation to the selected day's header.
        if (isFirstLoad && getSelectedDate().isToday) {
            isFirstLoad = false
            scrollToClosestEvent()
        } else {
            setFilterEnabled(false)
        }
        scrolling = false

        // Refreshes the week strip's selected day after the list content changes.
        week_pager.refreshSelectedDay(week_pager.currentSelectedDay)

        // The sticky header takes the title of the header matching the selected day. If there is
        // no match, it keeps its old text.
        val selectedHeader = items.filterIsInstance<ScheduleHeaderItem>().firstOrNull {
            it.startOfDayTimestamp.isSameDay(week_pager.currentSelectedDay)
        }
        if (selectedHeader != null) {
            sticky_header.text = selectedHeader.title
        }
    }

    /**
     * Finds the first event that ends today and has not ended yet, then targets the item just
     * above it. For example, a match at index 5 gives position 4.
     */
    private fun scrollToClosestEvent() {
        val now = Timestamp.factory.now().timeInMillis

        // No match gives -1 - 1 = -2, and a match at index 0 gives -1. Both, and a match at index
        // 1 (position 0), take the header jump in the else branch.
        val scrollPos = listItems.indexOfFirst {
            if (it is ScheduleEventItem) {
                it.event.eventEnd.isToday && now < it.event.eventEnd.timeInMillis
            } else {
                false
            }
        } - 1

        if (scrollPos > 0) {
            // Rough estimate as to how far down we need to go
            val itemOffset = if (listItems[scrollPos] is ScheduleEventItem) 52.dpToPx(this) else 0

            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                scrollPos,
                itemOffset
            )
        } else {
            setFilterEnabled(false)
        }
    }

    /**
     * Hides the list, sticky header and loader, then shows the empty view with a 48dp square icon.
     */
    private fun showEmptyState(iconResId: Int, textResId: Int) {
        sticky_header.gone()
        list.gone()
        loader.gone()
        no_content_view.setContent(iconResId, textResId)
        val iconSize = 48.dpToPx(this)
        no_content_view.setImageSize(iconSize, iconSize)
        no_content_view.visibility = View.VISIBLE
    }

    override fun setWeekRange(date: Timestamp, smoothScroll: Boolean) {
        if (::dayPagerAdapter.isInitialized) {
            // Moves the day pager to the page for date. This only works after showNetworkError has
            // built the adapter.
            day_pager.setCurrentItem(dayPagerAdapter.getPositionOf(date), smoothScroll)
        }
    }

    override fun setDate(date: Timestamp) {
        week_pager.selectDay(date)
    }

    /**
     * The parameter chooses between an animated and an instant scroll to the header of
     * week_pager's selected day. If the list has no such header, nothing happens.
     */
    override fun setFilterEnabled(scrollToFilter: Boolean) {
        val filterPosition =
            listItems.indexOfFirst { it is ScheduleHeaderItem && it.startOfDayTimestamp.isSameDay(week_pager.currentSelectedDay) }
        if (filterPosition >= 0) {
            val llm = list.layoutManager as LinearLayoutManager
            if (scrollToFilter) {
                list.stopScroll()
                scrolling = true

                val linearSmoothScroller = object : LinearSmoothScroller(this@ScheduleActivity) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // LinearSmoothScroller reads this as milliseconds per pixel. At 480 dpi it
                        // gives 30 / 480 = 0.0625 ms, so longer distances take proportionally
                        // longer.
                        return 30f / displayMetrics.densityDpi
                    }

                    override fun getVerticalSnapPreference(): Int {
                        // SNAP_TO_START places the header at the top of the list rather than just
                        // bringing it into view.
                        return SNAP_TO_START
                    }
                }
                linearSmoothScroller.targetPosition = filterPosition
                llm.startSmoothScroll(linearSmoothScroller)
            } else {
                // Jumps with offset 0, so the header sits flush with the top of the list.
                llm.scrollToPositionWithOffset(filterPosition, 0)
            }
        }
    }

    /**
     * Only the page currently shown reloads. Off-screen pages kept by offscreenPageLimit keep
     * their old items.
     */
    override fun showFilterApplied() {
        val currentFragment =
            day_pager.findCurrentPageFragment(supportFragmentManager) as? ScheduleDayFragment
        currentFragment?.presenter?.loadItems()
    }

    override fun showError() {
        loader.gone()
        showEmptyState(
            R.drawable.ic_no_network_empty_state,
            R.string.error_no_network_connection
        )
    }

    /**
     * Both the presenter's empty state and showNoResults show the same no-results-for-week
     * message.
     */
    override fun showEmptyState() = showNoResults()

    fun showNoResults() {
        loader.gone()
        showEmptyState(
            R.drawable.ic_calendar_two_tone,
            R.string.schedule_no_results_for_week_empty_state
        )
    }

    override fun showNoFilterResults() {
        loader.gone()
        showEmptyState(
            R.drawable.ic_calendar_two_tone,
            R.string.schedule_no_filtered_results_for_week_empty_state
        )
    }

    /**
     * The loader replaces the empty view, sticky header and list. showItems and the empty-state
     * methods hide it again.
     */
    override fun showLoadingIndicator() {
        no_content_view.gone()
        sticky_header.gone()
        list.gone()
        loader.visible()
    }

    override fun showEventDetail(event: ScheduleEvent) {
        // Replaces only the item whose event id matches and keeps its header. Items that are not
        // events pass through unchanged.
        listItems = listItems.map {
            if (it is ScheduleEventItem && it.event.eventId == event.eventId) {
                ScheduleEventItem(it.header, event)
            } else {
                it
            }
        }.toList()

        eventAdapter.setItems(listItems)
    }

    /**
     * Despite the name, this builds the day pager. Each page gets its listener, which loads that
     * day's results from the interactor for the presenter's club and sends item clicks to
     * presenter.openEventDetail.
     */
    override fun showNetworkError() {
        dayPagerAdapter = ScheduleDayAdapter(this, object : ScheduleDayFragment.Listener {
            override suspend fun loadEventDayResults(day: Timestamp): ScheduleDayPresenter.EventDayResults {
                with(presenter) {
                    return interactor.getEventResultsForDay(clubId, day)
                }
            }

            override fun onEventItemClicked(item: ScheduleEventItem) {
                presenter.openEventDetail(item)
            }
        })
        // Day pages that the system recreated (rotation, process restore) come back without
        // newInstance, so they get the listener here.
        supportFragmentManager.fragments.filterIsInstance<ScheduleDayFragment>().forEach { it.listener = dayPagerAdapter.listener }
        day_pager.visible()
        day_pager.adapter = dayPagerAdapter
        // Starts the pager at position 10000 without animation. dayPagerAdapter maps positions to
        // days.
        day_pager.setCurrentItem(10000, false)
        // Keeps two pages on each side of the current one alive.
        day_pager.offscreenPageLimit = 2
        // A new callback is registered on every call. Each page change sets the matching day on
        // the week strip through setDate.
        day_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setDate(dayPagerAdapter.getDayAt(position))
            }
        })
    }

    override fun showFilterTipView() {
        val tipDismissListener = object : TipCard.Listener {
            override fun onDismiss() {
                presenter.tipPrefsInteractor
                // Dismissing the filter tip stores false under "schedule_filter_tip_enabled".
                VelratoAppBase.prefs.putBoolean("schedule_filter_tip_enabled", false)
            }
        }
        schedule_filter_tip_card.showCard(
            resources.getString(R.string.schedule_filter_tip_title),
            resources.getString(R.string.schedule_filter_tip_explanation),
            tipDismissListener
        )

        // The filter tip's pointer arguments are fixed at 1 and 3.
        schedule_filter_tip_card.updatePointer(1, 3)
        schedule_filter_tip_card.visible()
    }

    /**
     * Despite the name, this shows the staff schedule tip card. Its dismiss listener clears the
     * "staff_schedule_tip_enabled" flag that onCreate checks.
     */
    override fun hideProgress() {
        val tipDismissListener = object : TipCard.Listener {
            override fun onDismiss() {
                presenter.tipPrefsInteractor
                VelratoAppBase.prefs.putBoolean("staff_schedule_tip_enabled", false)
            }
        }
        staff_schedule_tip_card.showCard(
            resources.getString(R.string.schedule_staff_schedule_tip_title),
            resources.getString(R.string.schedule_staff_schedule_tip_explanation),
            tipDismissListener
        )

        // The pointer count is the screen width divided by 24dp, rounded up. For example, 1080px
        // at density 3 is 1080 / 72 = 15, so updatePointer gets 13 and 15.
        var pointerCount = ceil(resources.displayMetrics.widthPixels.toFloat() / 24.dpToPx(this)).toInt()
        // A non-positive count falls back to 18.
        if (pointerCount <= 0) {
            pointerCount = 18
        }
        staff_schedule_tip_card.updatePointer(pointerCount - 2, pointerCount)
        staff_schedule_tip_card.visible()
    }

    /**
     * Despite the name, this opens a month calendar picker starting at the week strip's selected
     * day.
     */
    override fun showNoNetwork() {
        val currentSelectedDay = week_pager.currentSelectedDay
        val bottomSheetFragment = MonthCalendarBottomSheetFragment.newInstanceAsDatePicker(currentSelectedDay) { date ->
            val presenter = presenter
            // In day view the presenter moves from the old day to the picked date. In week view
            // the strip takes the date, and the list scrolls to the date's header with animation
            // only when it lies in the same week as the old day.
            if (presenter.clubFeatures.isScheduleDayViewEnabled()) {
                presenter.showDateRange(presenter.currentSelectedDay, date)
            } else {
                presenter.view.setDate(date)
                if (presenter.currentSelectedDay.isSameWeek(date)) {
                    presenter.view.setFilterEnabled(true)
                }
            }
            // Updated last because both branches above compare against the previous selected day.
            presenter.currentSelectedDay = date
        }
        bottomSheetFragment.show(screen_container)
    }

    /**
     * Index of the intent's start date in the week strip. onCreate passes it to the presenter as
     * weekOffset.
     */
    override fun getDayOffset(): Int = week_pager.weekIndexOf(getSelectedDate())

    /**
     * Returns 0 when the intent carries no club id.
     */
    override fun getSelectedClubId(): Long = intent.getLongExtra("extra_club_id", 0L)

    /**
     * Returns null when no preset filter was passed.
     */
    override fun getFilterModel(): ScheduleFilterModel? =
        intent.getSerializableExtra("extra_preset_filter") as ScheduleFilterModel?

    override fun getSelectedDate(): Timestamp = intent.getSerializableExtra("extra_start_date") as Timestamp

    /**
     * Declares no members.
     */
    companion object {}
}
