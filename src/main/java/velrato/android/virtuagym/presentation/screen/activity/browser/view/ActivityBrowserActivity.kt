/*
 * Lists activities so the user can browse, search and filter them, then hands a chosen activity or
 * selection back to the screen that launched it. Launch options come from intent extras that are
 * read lazily. onCreate injects dependencies, wires the search bar, filter buttons, list,
 * pagination and adapter, attaches itself as the presenter's view, seeds the presenter model and
 * asks for the first load. The presenter pushes data back through the view methods, which rebuild
 * or extend browserItems. Filter sheets write their choice into presenter.model, reload and track
 * an event, while results leave through setResult, which finishes the screen.
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.addElevationOnScroll
import velrato.android.common.extensions.applyToolbarStyle
import velrato.android.common.extensions.disable
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.hideSoftKeyboard
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.showOn
import velrato.android.common.extensions.toQuantityString
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenter
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserView
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.activity_activity_browser.*

import listener.ActivityBrowserFabClickListener

import javax.inject.Inject

/**
 * Acts as the presenter's view and as the row click listener; it is registered as the checkbox
 * listener only in multi-select mode.
 */
class ActivityBrowserActivity : BaseActivity(), ActivityBrowserView, ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityBrowserItem>, ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<ActivityBrowserItem> {

    /**
     * Read in onCreate to disable the action button for non-local-coach clients, and in
     * hideProgress to decide on navigation.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Null until onCreate builds it, so the ?. calls below do nothing before that point.
     */
    private var adapter: ActivityListItemAdapter<ActivityBrowserItem>? = null

    @Inject
    lateinit var presenter: ActivityBrowserPresenter

    /**
     * Reset whenever showActivities replaces the whole list, so paging restarts from the new first
     * page.
     */
    private var paginationHandler: RecyclerViewPaginationHandler? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Each flag is read from the launch intent on first access and is false when the extra is
     * absent.
     */
    private val isPreviewEnabled by lazy { intent.getBooleanExtra(EXTRA_ENABLE_PREVIEW, false) }

    private val isMultiSelectEnabled by lazy { intent.getBooleanExtra(EXTRA_ENABLE_MULTI_SELECT, false) }

    private val showOnlyOfTypeCardio by lazy { intent.getBooleanExtra(EXTRA_SHOW_ONLY_OF_TYPE_CARDIO, false) }

    /**
     * Null when the caller put no query; onCreate then leaves the search bar and model search text
     * untouched.
     */
    private val prefilledSearchQuery by lazy { intent.getStringExtra(EXTRA_PREFILLED_QUERY) }

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * overriding getFlowConfig() function below. The caller must supply this extra, because the
     * non-null cast fails on first access if it is missing.
     */
    @get:JvmName("getFlowConfigValue")
    private val flowConfig: ActivityFlowConfig by lazy { intent.getSerializableExtra(EXTRA_ACTIVITY_FLOW_CONFIG) as ActivityFlowConfig }

    /**
     * Returns the same lazily created instance on every call, so writes to plannedFor or
     * userWeights made elsewhere in this class persist until the result is sent.
     */
    override fun getFlowConfig(): ActivityFlowConfig = flowConfig

    /** The items shown, kept here because later pages are appended to them. */
    private val browserItems = mutableListOf<ActivityBrowserItem>()

    /**
     * Controls only whether filter_bar is shown; the buttons are configured either way.
     */
    private val areFiltersEnabled by lazy { intent.getBooleanExtra(EXTRA_ENABLE_FILTERS, false) }

    /**
     * The three sheets are created once per activity and reused each time their filter is opened;
     * listeners and setup are replaced on every opening.
     */
    private var filterOptionFragment = BottomSheetFilterOptionFragment()
    private var muscleGroupFilterFragment = FilterMuscleGroupBottomSheetFragment()
    private var equipmentFilterFragment = FilterEquipmentBottomSheetFragment()

    /**
     * Intent extra keys for launching this screen, plus the key under which setResult stores its
     * result.
     */
    companion object {
        const val ACTIVITY_BROWSER_RESULT_EXTRA = "extra_activity_browser_result"
        const val EXTRA_ENABLE_PREVIEW = "extra_enable_preview"
        const val EXTRA_ENABLE_MULTI_SELECT = "extra_enable_multi_select"
        const val EXTRA_ENABLE_FILTERS = "extra_enable_filters"
        const val EXTRA_SHOW_ONLY_OF_TYPE_CARDIO = "extra_show_only_of_type_cardio"
        const val EXTRA_ACTIVITY_FLOW_CONFIG = "extra_activity_flow_config"
        const val EXTRA_PREFILLED_QUERY = "extra_prefilled_query"
    }

    override fun isMultiSelectMode() = isMultiSelectEnabled

    override fun getSearchQuery() = prefilledSearchQuery

    /**
     * Only the cardio-only extra counts as an active filter here; when it is true, onCreate sets
     * includePro on the presenter model before the first load.
     */
    override fun hasActiveFilters() = showOnlyOfTypeCardio

    override fun isSearchVisible() = isPreviewEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_browser)
        // Must run before userDetails or presenter are read further down; otherwise these lateinit
        // fields throw on access.
        Injector.getActivityComponent(this).injectActivityBrowserActivity(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.applyToolbarStyle()

        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        search_bar.applyColors()
        search_bar.setHint(R.string.search_activities)
        search_bar.setListener(ActivityBrowserActivityInitSearchbarClosure(this))

        filter_bar.visibility = if (!areFiltersEnabled) View.GONE else View.VISIBLE
        // All three buttons start inactive with their "all" labels, the same state that
        // resetFilters restores.
        muscle_filter_button.deactivate()
        muscle_filter_button.setText(getString(R.string.activitysearch_filter_musclegroups_all))

        equipment_filter_button.deactivate()
        equipment_filter_button.setText(getString(R.string.filter_option_all_equipment))

        level_filter_button.deactivate()
        level_filter_button.setText(getString(R.string.level_all))

        no_content.setContent(R.drawable.ic_no_search_results, R.string.activity_browser_no_content)
        no_content.visibility = View.GONE

        list.setLayoutManager(LinearLayoutManager(this))
        list.setItemAnimator(null)
        list.addOnScrollListener(ActivityBrowserActivityInitListClosure(this))
        list.addElevationOnScroll(toolbar)
        list.addElevationOnScroll(filter_bar)

        // The cast relies on the LinearLayoutManager installed a few lines above.
        val layoutManager = list.getLayoutManager()
        paginationHandler = RecyclerViewPaginationHandler(list, layoutManager as LinearLayoutManager, 30).also {
            it.nextPageListener = ActivityBrowserActivityInitListClosure2(this)
            it.recyclerView.setOnScrollListener(RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(it))
        }

        val viewHolderBuilder = ActivityListItemViewHolderBuilder<ActivityBrowserItem>()
        viewHolderBuilder.setOnItemClickedListener(this)
        // Without this listener, checkbox changes never reach onCheckedChanged, so selection by
        // checkbox exists only in multi-select mode.
        if (isMultiSelectEnabled) {
            viewHolderBuilder.setOnCheckBoxChangedListener(this)
        }
        adapter = ActivityListItemAdapter(viewHolderBuilder)
        list.adapter = adapter

        action_button.onClick(ActivityBrowserActivityInitClickListenersClosure(this))

        fab_button.setOnClickListener(ActivityBrowserFabClickListener(this))

        muscle_filter_button.onClick(ActivityBrowserActivityInitClickListenersClosure3(this))

        equipment_filter_button.onClick(ActivityBrowserActivityInitClickListenersClosure4(this))

        level_filter_button.onClick(ActivityBrowserActivityInitClickListenersClosure5(this))

        // Users who are not local coach clients keep the action button visible but disabled.
        if (!userDetails.isLocalCoachClient) {
            action_button.disable()
        }

        // Must be set before the calls below, because they reach the view through presenter.view.
        presenter.view = this

        if (hasActiveFilters()) {
            presenter.model.apply {
                includePro = true
            }
        }

        val query = presenter.view.getSearchQuery()
        // A prefilled query is shown in the search bar and also used as the search text for the
        // first load.
        if (query != null) {
            presenter.view.showMessage(query)
            presenter.model.searchText = query
        }

        // Loads the first page using the model as seeded above, with includePro and the search
        // text applied when present.
        presenter.updateData()
    }

    /**
     * Keeps the presenter's selection in step with each row checkbox: checked adds the item and
     * unchecked removes it.
     */
    override fun onCheckedChanged(item: ActivityBrowserItem, checked: Boolean) {
        val browserItem = item
        val presenter = this.presenter
        if (checked) {
            presenter.addItem(browserItem)
        } else {
            presenter.removeItem(browserItem)
        }
    }

    /**
     * A tap follows one of three paths. If multi-select is on and at least one item is already
     * selected, the tap toggles the item. Otherwise, if preview is enabled, the keyboard is hidden
     * and the activity detail opens. Otherwise the tapped id is returned at once. For example, in
     * multi-select mode with nothing selected yet, a tap does not select anything; it falls
     * through to preview or to returning the result.
     */
    override fun onItemClicked(item: ActivityBrowserItem) {
        val browserItem = item
        val presenter = this.presenter
        if (presenter.view.isMultiSelectMode() && presenter.selectedItems.isNotEmpty()) {
            if (browserItem.isSelected()) {
                presenter.removeItem(browserItem)
            } else {
                presenter.addItem(browserItem)
            }
            // In this class hideKeyboard calls notifyDataSetChanged on the adapter, which redraws
            // every row after the toggle.
            presenter.view.hideKeyboard()
        } else {
            if (presenter.view.isSearchVisible()) {
                presenter.view.dismiss()
                presenter.view.openActivity(browserItem.activityDefinitionRemoteId)
            } else {
                // Returns a selection holding the flow config and a single-element id list, which
                // finishes the screen.
                presenter.view.setResult(ActivityBrowserResult(selection = ActivityBrowserResult.Selection(presenter.view.getFlowConfig(), listOf(browserItem.activityDefinitionRemoteId))))
            }
        }
    }

    /**
     * Stores the result on the launching intent, returns it with RESULT_OK through the platform
     * overload, and closes the screen.
     */
    override fun setResult(result: ActivityBrowserResult) {
        intent.putExtra(ACTIVITY_BROWSER_RESULT_EXTRA, result)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The adapter receives a copy made with toList, so later appends to browserItems do not change
     * the list it already holds.
     */
    override fun showActivities(items: List<ActivityBrowserItem>) {
        paginationHandler?.reset()
        browserItems.clear()
        browserItems.addAll(items)
        adapter?.setItems(browserItems.toList())
    }

    override fun showFilteredActivities(activities: List<ActivityBrowserItem>) {
        // New items are appended after the current last one; the adapter gets the whole list.
        browserItems.addAll(activities)
        adapter?.setItems(browserItems.toList())
    }

    /**
     * A null tag falls back to the "all muscle groups" label; resetFilters uses this path to clear
     * the button.
     */
    override fun showSearchTag(tagText: String?, isActive: Boolean) {
        val defaultText = getString(R.string.activitysearch_filter_musclegroups_all)
        muscle_filter_button.setText(tagText ?: defaultText)
        if (isActive) {
            muscle_filter_button.activate()
        } else {
            muscle_filter_button.deactivate()
        }
        bringFilterButtonsToFront()
    }

    /**
     * An empty equipment name shows the "all equipment" label, which is how resetFilters clears
     * the button.
     */
    override fun setFilterSelected(equipment: String, selected: Boolean) {
        val filterTextToDisplay = if (equipment.isEmpty()) {
            getString(R.string.filter_option_all_equipment)
        } else {
            equipment
        }
        equipment_filter_button.setText(filterTextToDisplay)
        if (selected) {
            equipment_filter_button.activate()
        } else {
            equipment_filter_button.deactivate()
        }
        bringFilterButtonsToFront()
    }

    /**
     * The button label follows the number of selected levels. An empty list shows the inactive
     * "all" label. A single level shows that level's own title. Three levels show "3 " followed by
     * the plural levels string, with the button active.
     */
    override fun showDifficultyFilters(levels: List<Difficulty>) {
        when {
            levels.isEmpty() -> {
                level_filter_button.deactivate()
                level_filter_button.setText(getString(R.string.level_all))
            }
            levels.size == 1 -> {
                level_filter_button.activate()
                level_filter_button.setText(resources.getString(levels.first().titleResId))
            }
            else -> {
                level_filter_button.activate()
                level_filter_button.setText(levels.size.toString() + " " + resources.getString(R.string.levels))
            }
        }
        bringFilterButtonsToFront()
    }

    override fun clearSearch() {
        loader.setVisibility(View.VISIBLE)
    }

    override fun hideEmptyView() {
        list.setVisibility(View.VISIBLE)
    }

    override fun showNoResults() {
        list.setVisibility(View.GONE)
    }

    /**
     * The floating button appears only when the flow config allows distance.
     */
    override fun showSearchBar() {
        action_button.visible()
        if (flowConfig.allowsDistance)
            fab_button.show()
    }

    /**
     * With a planned date, the title names today, tomorrow or yesterday, or otherwise a formatted
     * date, and includes the count; for example, a date of today with a count of 2 uses
     * add_x_to_today with 2. Without a planned date, the title is the plural quantity string for
     * the count.
     */
    override fun setSelectedCount(count: Int) {
        val buttonTitle = flowConfig.plannedFor?.let {
            when {
                it.isToday -> resources.getString(R.string.add_x_to_today, count)
                it.isTomorrow -> resources.getString(R.string.add_x_to_tomorrow, count)
                it.isYesterday -> resources.getString(R.string.add_x_to_yesterday, count)
                else -> {
                    val date = dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JAN, it)
                    resources.getString(R.string.add_x_to_date_short, count, date)
                }
            }
        } ?: resources.toQuantityString(R.plurals.add_activities, count)

        action_button.text = buttonTitle
    }

    override fun close() {
        list.scrollToPosition(0)
    }

    override fun hideKeyboard() {
        adapter?.notifyDataSetChanged()
    }

    override fun showProgress() {
        action_button.gone()
        fab_button.gone()
    }

    override fun hideProgress() {
        if (userDetails.hasCoachingFeatures()) {
            navigator.openSelectCoachClient()
        }
    }

    override fun showRetry() {
        no_content.setVisibility(View.GONE)
    }

    override fun hideLoading() {
        no_content.setVisibility(View.VISIBLE)
    }

    override fun showEmpty() {
        loader.setVisibility(View.GONE)
    }

    override fun showMessage(message: String) {
        search_bar.setText(message)
    }

    /**
     * Opens the calendar on the planned date, or on now if none is set. The chosen timestamp is
     * written into the shared flow config. When users still need selecting, the flow goes through
     * hideProgress; otherwise the presenter sends the selection result right away.
     */
    fun showDatePickerDialog() {
        val date = flowConfig.plannedFor ?: Timestamp.now()
        val fragment = MonthCalendarBottomSheetFragment.newInstanceAsDatePicker(date) { timestamp ->
            val presenter = this.presenter
            presenter.view.getFlowConfig().plannedFor = timestamp
            if (presenter.view.getFlowConfig().shouldSelectUsers) {
                presenter.view.hideProgress()
            } else {
                presenter.sendSelectionResult()
            }
        }
        fragment.showOn(screen_container)
    }

    /**
     * Opens the level sheet with multiple selection. On confirmation the chosen options become
     * presenter.levelOptions, the model's difficulties are rebuilt from the selected options, the
     * level button is relabelled, data reloads and a filter event is tracked.
     */
    override fun showFilterOptions(filters: List<BottomSheetFilterOptionItem>) {
        val listener = object : BottomSheetFilterOptionFragment.Listener {
            override fun onItemsSelected(items: List<BottomSheetFilterOptionItem>) {
                // The sheet is dismissed first, before any presenter state changes.
                filterOptionFragment.dismiss()
                val presenter = this@ActivityBrowserActivity.presenter
                when {
                    items.isEmpty() -> presenter.levelOptions = items
                    // Ticking every level counts as no filter, so all options are cleared. For
                    // example, ticking all three levels leaves difficulties empty and the button
                    // back on its "all" label.
                    items.all { it.isSelected } -> {
                        items.forEach { it.isSelected = false }
                        presenter.levelOptions = items
                    }
                    else -> presenter.levelOptions = items
                }

                presenter.apply {
                    // Each selected option's uniqueId is converted with toInt and mapped through
                    // Difficulty.fromInt.
                    model.difficulties = this.levelOptions.orEmpty().filter { it.isSelected }.map { Difficulty.fromInt(it.uniqueId.toInt()) }
                    view.showDifficultyFilters(model.difficulties)
                    updateData()
                    trackFilterEvent("level", AnalyticsEvent.ACTION_FILTER_APPLY)
                }
            }
        }
        filterOptionFragment.setup(
            getString(R.string.filter_level),
            BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE,
            filters,
            listener
        )
        filterOptionFragment.showOn(screen_container)
    }

    /**
     * Shows the equipment sheet with the presenter's current setup. On selection the new setup is
     * stored, and its first selected option, if there is one, becomes the model's equipment key
     * and the button label.
     */
    override fun showEquipmentFilter(setup: EquipmentFilterSetup) {
        val listener = object : FilterEquipmentBottomSheetFragment.Listener {
            override fun onSetupSelected(setup: EquipmentFilterSetup) {
                val presenter = this@ActivityBrowserActivity.presenter
                presenter.equipmentFilterSetup = setup
                // With nothing selected, an "all_equipment" item with the localized "all
                // equipment" name is used instead. The key becomes "all_equipment" and the button
                // stays inactive.
                val filter = setup.getSelectedOptions().firstOrNull()
                    ?: FilterEquipmentItem(
                        "all_equipment",
                        presenter.resourceRetriever.getString(R.string.filter_option_all_equipment)
                    )
                val equipmentId = filter.key
                val equipmentName = filter.name
                presenter.model.equipmentKey = equipmentId
                val equipmentFilterbuttonTextToDisplay = equipmentName
                // The button is active only for a real key; onActivityResult checks the same
                // "all_equipment" value when it labels the analytics filter.
                presenter.view.setFilterSelected(equipmentFilterbuttonTextToDisplay, equipmentId != "all_equipment")
                presenter.updateData()
                presenter.trackFilterEvent("equipment", AnalyticsEvent.ACTION_FILTER_APPLY)
            }
        }
        equipmentFilterFragment.configure(setup, listener)
        equipmentFilterFragment.showOn(screen_container)
    }

    override fun setToolbarTitle(title: String?) {
        toolbar.title = title
    }

    /** Opens the muscle group filter with the given group (or none) selected. */
    fun showMuscleGroupFilterView(selectedMuscleGroup: String?) {
        val listener = object : FilterMuscleGroupBottomSheetFragment.Listener {
            // A null key or null name clears the muscle group in the model and shows the inactive
            // "all" label. Otherwise the key is stored and the name is shown on an active button.
            override fun onSelected(key: String?, name: String?) {
                val presenter = this@ActivityBrowserActivity.presenter
                val filterNameToDisplay: String?
                val defaultFilterTextValue: String?
                if (key == null || name == null) {
                    filterNameToDisplay = presenter.resourceRetriever.getString(R.string.activitysearch_filter_musclegroups_all)
                    defaultFilterTextValue = null
                } else {
                    filterNameToDisplay = name
                    defaultFilterTextValue = key
                }
                presenter.model.muscleGroup = defaultFilterTextValue
                presenter.view.showSearchTag(filterNameToDisplay, defaultFilterTextValue != null)
                presenter.updateData()
                presenter.trackFilterEvent("muscle", AnalyticsEvent.ACTION_FILTER_APPLY)
            }
        }
        // Reuses the single sheet instance, setting its preselected group and replacing its
        // listener each time before it is shown.
        muscleGroupFilterFragment.let {
            it.setSelectedMuscleGroup(selectedMuscleGroup)
            it.listener = listener
            it.showOn(screen_container)
        }
    }

    override fun showErrorMessage() {
        Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show()
    }

    /** Puts the muscle group, equipment and level buttons back on their inactive "all" state. */
    override fun resetFilters() {
        showSearchTag(null, false)
        setFilterSelected("", false)
        showDifficultyFilters(emptyList())
    }

    override fun dismiss() {
        list.hideSoftKeyboard()
    }

    /**
     * Passes the flow config along, so the detail screen continues the same flow.
     */
    override fun openActivity(activityId: Long) {
        navigator.openActivityDetailById(activityId, flowConfig)
    }

    /**
     * Each bringChildToFront call moves a view to the end of the container's child list. The first
     * loop fixes the order as muscle, equipment, level. The second loop then moves the inactive
     * buttons to the end, so the active ones come first. For example, with only equipment active,
     * the final order is equipment, muscle, level. The filter bar then scrolls back to its start.
     */
    fun bringFilterButtonsToFront() {
        val filterButtonList = listOf(muscle_filter_button, equipment_filter_button, level_filter_button)

        filterButtonList.forEach {
            filter_button_container.bringChildToFront(it)
        }

        filterButtonList.filter { !it.active }.forEach { filter_button_container.bringChildToFront(it) }

        filter_bar.scrollTo(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, not only on the first creation.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.ACTIVITY_LIBRARY)
    }

    override fun onPause() {
        super.onPause()
        // Clears the presenter's subscription container each time the screen pauses.
        presenter.compositeSubscription.clear()
    }

    /**
     * Request code 30 carries one edited activity, which is returned together with an analytics
     * event describing it. Request code 14 carries the selected users. Any other code goes to the
     * base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            30 -> with(presenter) {
                // Nothing happens unless the result is OK and data is present; the extra must then
                // hold an ActivityEditableData, or the cast fails.
                if (resultCode == RESULT_OK && data != null) {
                    val activityEditableData = data.getSerializableExtra("extra_editable_data") as ActivityEditableData
                    // Definitions with a positive userId are reported as "custom"; all others are
                    // reported as "examplegym".
                    val type = if (activityEditableData.definition.userId > 0) "custom" else "examplegym"
                    val isMuscleFiltered = model.muscleGroup != null
                    val isEquipmentFiltered = model.equipmentKey != "all_equipment"
                    // Combines both filters into a single label. For example, a set muscle group
                    // with equipment key "all_equipment" gives "muscle", and having neither gives
                    // "none".
                    val filter = when {
                        isMuscleFiltered && isEquipmentFiltered -> "muscle_equipment"
                        isMuscleFiltered -> "muscle"
                        isEquipmentFiltered -> "equipment"
                        else -> "none"
                    }
                    val analyticsParameterBuilder = AnalyticsParameterBuilder().apply {
                        addParameter(AnalyticsParameterEvent.CONTENT_ID, activityEditableData.definition.remoteId.toString())
                        addParameter(AnalyticsParameterEvent.CONTENT_NAME, activityEditableData.definition.name)
                        addParameter(AnalyticsParameterEvent.CONTENT_TYPE, type)
                        // A null search text is reported as an empty string.
                        addParameter(AnalyticsParameterEvent.SEARCH_QUERY, model.searchText ?: "")
                        addParameter(AnalyticsParameterEvent.FILTER, filter)
                    }

                    val result = ActivityBrowserResult(
                        editableData = activityEditableData,
                        addActionEvent = ActivityBrowserResult.AddActionEvent(AnalyticsEvent.ACTION_ACTIVITY_ADD_SINGLE, analyticsParameterBuilder)
                    )
                    // Returning this result finishes the screen through setResult.
                    view.setResult(result)
                }
            }

            14 -> {
                data?.let {
                    if (resultCode == RESULT_OK) {
                        // The selected users are stored on the shared flow config before the
                        // presenter sends the selection result, so that result carries them.
                        val selectedParticipants = it.getSerializableExtra("extra_selected_users") as List<UserWeight>
                        with(presenter) {
                            with(view.getFlowConfig()) {
                                userWeights = selectedParticipants
                            }
                            sendSelectionResult()
                        }
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
