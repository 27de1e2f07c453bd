/*
 * Runs the workout browsing screen: a toolbar with a search bar, a row of filter buttons, a
 * vertical list of workout previews and a container of collection rows, all driven by an injected
 * presenter through its View callbacks. In onCreate the activity is injected, views are set up, it
 * is handed to the presenter as its view, and only then is the initial load launched in the
 * presenter's coroutine scope. Bus subscriptions are added in onResume and cleared in onPause, so
 * those callbacks only reach the screen while it is resumed. Each filter button is bound by a
 * refresh method, labelled by a set method from the current selection, and opens a bottom sheet
 * whose result goes back to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenterOnCreatorFilterClickedClosure
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenterOnDurationFilterClickedClosure
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenterOnGoalFilterClickedClosure
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenterOnLevelFilterClickedClosure
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenterStartInitialLoadClosure
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionViewModel
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.view.WorkoutCollectionView
import velrato.android.virtuagym.presentation.screen.workout.browser.searchresult.view.WorkoutBigThumbListAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorConstructionParameters
import velrato.android.virtuagym.pro.sportgooi.R
import app.clicks.ClickActionListener
import app.listener.CallbackDispatcher
import app.workout.listeners.WorkoutOverviewCallback
import app.animation.UiActionRunnable
import kotlinx.android.synthetic.main.activity_workout_overview.*
import kotlinx.coroutines.launch
import javax.inject.Inject
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus

/** Main workout overview screen: shows the workout collections and a searchable, filterable workout list. */
class WorkoutOverviewActivity : BaseActivity(), WorkoutOverviewPresenter.View {

    /**
     * These lateinit fields are filled by the injector call in onCreate; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var becomeProController: BecomeProController
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var presenter: WorkoutOverviewPresenter

    /**
     * Read from the launching intent on first access and cached; it stays null when the extra is
     * absent, and it is what getSearchQuery returns.
     */
    private val prefilledSearchQuery: String? by lazy {
        intent.getStringExtra("extra_prefilled_query")
    }

    /**
     * Assigned in onCreate before the list receives it, so showWorkouts must not run before
     * onCreate.
     */
    private lateinit var adapter: WorkoutBigThumbListAdapter
    /**
     * Read by onPrepareOptionsMenu; showClearFilters sets it true and showFilteredEmpty sets it
     * false, each followed by invalidateOptionsMenu so the change is applied.
     */
    private var menuItemVisible: Boolean = false

    /**
     * One instance of each sheet is kept for the activity's lifetime and reconfigured before every
     * showing.
     */
    private var equipmentFilterSheet: FilterEquipmentBottomSheetFragment = FilterEquipmentBottomSheetFragment()
    private var optionFilterSheet: BottomSheetFilterOptionFragment = BottomSheetFilterOptionFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_overview)

        // Must come before any use of presenter, navigator or becomeProController below.
        Injector.getActivityComponent(this).injectWorkoutOverviewActivity(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        UIExtensionsUtils.applyStatusBarInsets(toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        search_bar.applyColors()
        search_bar.setHint(R.string.search_workouts)
        // Search bar events go to a closure that holds this activity.
        search_bar.setListener(WorkoutOverviewActivityInitSearchbarClosure(this))

        UIExtensionsUtils.applyNavigationBarInsets(collection_view)

        filtered_list.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        // The dimension is truncated to whole pixels, so for example 12.75 px becomes 12.
        val verticalMargin = resources.getDimension(R.dimen.workout_big_thumb_vertical_spacing).toInt()
        filtered_list.addItemDecoration(VerticalSpaceItemDecoration(verticalMargin))
        // Both the toolbar and the filter bar take their elevation from the same list's scroll
        // position.
        UIExtensionsUtils.addElevationOnScroll(filtered_list, toolbar)
        UIExtensionsUtils.addElevationOnScroll(filtered_list, filter_bar)
        filtered_list.addOnScrollListener(WorkoutOverviewActivityInitFilteredListClosure(this))

        adapter = WorkoutBigThumbListAdapter()
        filtered_list.setAdapter(adapter)
        UIExtensionsUtils.applyNavigationBarInsets(filtered_list)

        // Set before the launch below so that callbacks from the initial load have a view to
        // reach.
        presenter.view = this

        // The initial load runs inside the presenter's scope, so it lives only as long as that
        // scope.
        presenter.scope.launch(block = WorkoutOverviewPresenterStartInitialLoadClosure(presenter))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With request code 22 and RESULT_OK the result is passed up and the screen closes,
        // calling super.finish() so the overridden finish's slide animation is skipped, then
        // setting no transition at all. With request code 16 and RESULT_OK the data is reloaded
        // only when an intent came back without the deleted flag.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // Pass the result on and close without animation.
            setResult(resultCode, data)
            super.finish()
            overridePendingTransition(0, 0)
        } else if (requestCode == 16 && resultCode == Activity.RESULT_OK && data != null && !data.hasExtra("extra_workout_deleted")) {
            // An edited workout can change any collection it is in, so the workouts are reloaded.
            presenter.reloadData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated into the toolbar; the add item's visibility is then set in
        // onPrepareOptionsMenu from menuItemVisible.
        toolbar.inflateMenu(R.menu.menu_add)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add item is handled here and starts the presenter's create workout flow; every
        // other item, including the back arrow, falls through to the base class.
        return if (item.itemId == R.id.add) {
            presenter.onCreateWorkoutClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops the subscriptions made in onResume; because onResume adds two new ones every time,
        // clearing here keeps them from piling up across pause and resume cycles.
        presenter.subscriptions.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Safe calls make a null menu or a menu without the add item a no-op.
        menu?.findItem(R.id.add)?.isVisible = menuItemVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // Each subject is subscribed with a callback built from the presenter and an integer, and
        // both are stored in presenter.subscriptions so onPause can clear them.
        presenter.subscriptions.add(presenter.workoutBus.subscribe(WorkoutBus.workoutPreviewSubject, WorkoutOverviewCallback(presenter, 0)))
        presenter.subscriptions.add(presenter.workoutBus.subscribe(WorkoutBus.unitSubject, WorkoutOverviewCallback(presenter, 1)))

        // Tracked on every resume, including a return from a screen opened from here.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.WORKOUT_OVERVIEW)
    }

    override fun finish() {
        // A normal finish slides the screen out to the right; the path in onActivityResult
        // bypasses this.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    // Presenter callback handlers.

    override fun updateCollection(model: WorkoutCollectionViewModel) {
        // The row is found by its child index, which has to match the index it was inserted at in
        // addCollection; if the child at that index is missing or not a WorkoutCollectionView, the
        // cast throws.
        val workoutCollectionView = workout_collections.getChildAt(model.viewPosition) as WorkoutCollectionView
        workoutCollectionView.adapterCompact.setItems(model.workoutItems)
        workoutCollectionView.adapterCompact.notifyDataSetChanged()
        updateShowAllButton(model, workoutCollectionView)
    }

    override fun removeCollection(model: WorkoutCollectionViewModel) {
        // Removing by index shifts every later child down by one, so a viewPosition that pointed
        // past this row now refers to the next row along.
        workout_collections.removeViewAt(model.viewPosition)
    }

    /**
     * The new row is inserted at model.viewPosition, which has to lie between zero and the current
     * child count or addView throws.
     */
    override fun addCollection(model: WorkoutCollectionViewModel) {
        val workoutCollectionView = WorkoutCollectionView(this)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        workout_collections.addView(workoutCollectionView, model.viewPosition, params)
        workoutCollectionView.adapterCompact.setItems(model.workoutItems)
        workoutCollectionView.adapterCompact.notifyDataSetChanged()
        workoutCollectionView.setCollectionTitle(model.title)
        // The title listener must be set before updateShowAllButton, which reuses it through
        // titleClickListener.
        workoutCollectionView.setTitleClickListener(ClickActionListener(model, this))
        updateShowAllButton(model, workoutCollectionView)
    }

    /**
     * When shown, the top action reuses the title's click listener, so tapping "show all" and
     * tapping the title do the same thing.
     */
    private fun updateShowAllButton(model: WorkoutCollectionViewModel, workoutCollectionView: WorkoutCollectionView) {
        if (model.showShowAllButton) {
            workoutCollectionView.setTopActionResource(R.string.show_all, workoutCollectionView.titleClickListener)
        } else {
            workoutCollectionView.hideTopAction()
        }
    }

    /**
     * Only makes the filtered list visible; its contents stay as they were.
     */
    override fun clearList() {
        UIExtensionsUtils.show(filtered_list)
    }

    /**
     * Only hides the filtered list; the collection rows are left as they are.
     */
    override fun clearCollections() {
        UIExtensionsUtils.hide(filtered_list)
    }

    override fun showWorkouts(items: List<WorkoutPreviewListItem>) {
        // The new items go to the adapter created in onCreate.
        adapter.submitList(items)
    }

    /**
     * Labels by count: zero selected deactivates the button with the "all levels" text, one shows
     * that level's title, and three shows "3" followed by the levels string.
     */
    override fun setDifficultyFilter(difficulty: List<Difficulty>) {
        if (difficulty.size == 0) {
            difficulty_filter_button.deactivate()
            difficulty_filter_button.setText(R.string.level_all)
        } else if (difficulty.size == 1) {
            difficulty_filter_button.activate()
            difficulty_filter_button.setText(resources.getString(difficulty.first().titleResId))
        } else {
            difficulty_filter_button.activate()
            difficulty_filter_button.setText("${difficulty.size} ${resources.getString(R.string.levels)}")
        }
    }

    /**
     * Same counting as the level button, but a single goal is shown by its name rather than by a
     * resource string.
     */
    override fun setGoals(list: List<Goal>) {
        if (list.size == 0) {
            goal_filter_button.deactivate()
            goal_filter_button.setText(R.string.plan_goal_0_all)
        } else if (list.size == 1) {
            goal_filter_button.activate()
            goal_filter_button.setText(list.first().name)
        } else {
            goal_filter_button.activate()
            goal_filter_button.setText("${list.size} ${resources.getString(R.string.goals)}")
        }
    }

    /**
     * Here the count follows the word, so two names give the equipment string, then ": 2".
     */
    override fun setEquipmentNames(names: Set<String>) {
        if (names.size == 0) {
            equipment_filter_button.deactivate()
            equipment_filter_button.setText(R.string.filter_option_all_equipment)
        } else if (names.size == 1) {
            equipment_filter_button.activate()
            equipment_filter_button.setText(names.first())
        } else {
            equipment_filter_button.activate()
            equipment_filter_button.setText("${resources.getString(R.string.equipment)}: ${names.size}")
        }
    }

    /**
     * A null item and an item whose durationOption is null both count as no duration chosen.
     */
    override fun setSelectedDuration(duration: BottomSheetDurationFilterOptionItem?) {
        if (duration == null || duration.durationOption == null) {
            duration_filter_button.deactivate()
            duration_filter_button.setText(R.string.any_duration)
        } else {
            duration_filter_button.activate()
            duration_filter_button.setText(duration.name)
        }
    }

    /**
     * The creator sheet uses single selection; each of these show methods passes only a title and
     * a selection mode to the shared helper.
     */
    override fun showCreatorFilterSheet(creators: List<BottomSheetFilterOptionItem>,
                                        listener: (List<BottomSheetFilterOptionItem>) -> Unit) {
        showFilterSheet(R.string.filter, BottomSheetFilterOptionAdapter.SelectionType.SINGLE, creators, listener)
    }

    /**
     * This sheet is titled with filter_goal and allows multiple selection.
     */
    override fun showSortFilterSheet(sortActionOptions: List<BottomSheetFilterOptionItem>,
                                     listener: (List<BottomSheetFilterOptionItem>) -> Unit) {
        showFilterSheet(R.string.filter_goal, BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE, sortActionOptions, listener)
    }

    /**
     * This sheet is titled with filter_level and allows multiple selection.
     */
    override fun showLevelFilterSheet(globalLevelOptions: List<BottomSheetFilterOptionItem>,
                                      listener: (List<BottomSheetFilterOptionItem>) -> Unit) {
        showFilterSheet(R.string.filter_level, BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE, globalLevelOptions, listener)
    }

    /**
     * This sheet is titled with filter_duration and allows single selection; refreshDurationFilter
     * opens the duration options through it.
     */
    override fun showGoalFilterSheet(globalGoalOptions: List<BottomSheetFilterOptionItem>,
                                     listener: (List<BottomSheetFilterOptionItem>) -> Unit) {
        showFilterSheet(R.string.filter_duration, BottomSheetFilterOptionAdapter.SelectionType.SINGLE, globalGoalOptions, listener)
    }

    /**
     * The same option sheet instance serves every option filter, so each call overwrites the
     * title, mode, items and listener from the previous one.
     */
    private fun showFilterSheet(titleId: Int,
                                selectionType: BottomSheetFilterOptionAdapter.SelectionType,
                                creators: List<BottomSheetFilterOptionItem>,
                                listener: (List<BottomSheetFilterOptionItem>) -> Unit) {
        val filterSheetListener = object : BottomSheetFilterOptionFragment.Listener {
            override fun onItemsSelected(items: List<BottomSheetFilterOptionItem>) {
                // The sheet is dismissed before the selection is handed on, so the presenter's
                // callback runs after the sheet has started closing.
                optionFilterSheet.dismiss()
                listener.invoke(items)
            }
        }

        val title = resources.getString(titleId)
        optionFilterSheet.setup(title, selectionType, creators, filterSheetListener)

        UIExtensionsUtils.showBottomSheet(optionFilterSheet, screen_container)
    }

    override fun setFilterActive(isActive: Boolean) {
        if (isActive) {
            creator_filter_button.activate()
            creator_filter_button.setText(R.string.created_by_me)
        } else {
            creator_filter_button.deactivate()
            creator_filter_button.setText(R.string.creator)
        }
    }

    override fun setEquipmentFilter(equipmentFilterSetup: EquipmentFilterSetup) {
        val listener = object : FilterEquipmentBottomSheetFragment.Listener {
            override fun onSetupSelected(setup: EquipmentFilterSetup) {
                // A selection covering every option is turned into an empty one; with four of four
                // selected, all four are cleared and getSelectedOptions returns nothing.
                if (setup.options.all { it.isSelected }) {
                    // If all options are now selected, just deselect all.
                    setup.options.forEach { it.isSelected = false }
                }
                // Setup and filter are written before reloadData so the reload sees the new
                // equipment choice.
                presenter.equipmentFilterSetup = setup
                presenter.filter.includeEquipment = setup.getSelectedOptions()
                presenter.reloadData()
                presenter.trackFilterAnalytics("equipment", AnalyticsEvent.ACTION_FILTER_APPLY)
            }
        }

        // The shared equipment sheet is reconfigured with the setup it is given before being shown
        // over the screen container.
        equipmentFilterSheet.configure(equipmentFilterSetup, listener)
        UIExtensionsUtils.showBottomSheet(equipmentFilterSheet, screen_container)
    }

    override fun showError() {
        UIExtensionsUtils.show(loader)
    }

    override fun showMessage(message: String) {
        // Posted to the search bar's queue, so the runnable runs later on the UI thread rather
        // than inside the current call.
        search_bar.post(UiActionRunnable(this, message))
    }

    override fun showContainer() {
        UIExtensionsUtils.show(collection_view)
    }

    override fun showLoader() {
        UIExtensionsUtils.hide(collection_view)
    }

    override fun hideLoader() {
        UIExtensionsUtils.hide(loader)
    }

    override fun showNoWorkoutsYet() {
        // Content is set before the view is made visible.
        no_content_view.setContent(R.drawable.ic_workouts_icon, R.string.no_workout_for_display)
        no_content_view.setVisibility(View.VISIBLE)
    }

    /**
     * Not part of the presenter's View interface; it only hides the no-content view.
     */
    fun hideNoContent() {
        UIExtensionsUtils.hide(no_content_view)
    }

    override fun getSelectedDate(): Long {
        // Falls back to the current time when the launching intent carries no selected date.
        return intent.getLongExtra("extra_selected_date", System.currentTimeMillis())
    }

    override fun setSearchQuery(query: String) {
        search_bar.setText(query)
    }

    override fun getSearchQuery(): String? {
        // Returns only the value from the launching intent, never text the user typed afterwards.
        return prefilledSearchQuery
    }

    override fun showRefreshing() {
        // Clears focus on the search bar and hides the keyboard.
        search_bar.clearFocusAndHideKeyboard()
    }

    override fun hideSearch() {
        UIExtensionsUtils.show(difficulty_filter_button)
        UIExtensionsUtils.setOnClick(difficulty_filter_button) {
            // presenter.levelOptions must be set before this button is tapped, because the !!
            // throws on null.
            presenter.view.showLevelFilterSheet(presenter.levelOptions!!, WorkoutOverviewPresenterOnLevelFilterClickedClosure(presenter))
            presenter.trackFilterAnalytics("level", AnalyticsEvent.ACTION_FILTER_TAP)
        }
        // Each refresh method shows its button, binds its click and leaves it inactive until the
        // matching set method runs.
        difficulty_filter_button.deactivate()
    }

    override fun showFilteredEmpty() {
        menuItemVisible = false
        invalidateOptionsMenu()
    }

    override fun showCollectionsHeader() {
        UIExtensionsUtils.show(collection_view)
        collection_view.setOnScrollChangeListener(CallbackDispatcher(this))
    }

    override fun refreshFilters() {
        UIExtensionsUtils.show(filter_button_container)

        // Move the active filter buttons before the inactive ones.
        val filterButtons = arrayOf(goal_filter_button, duration_filter_button, equipment_filter_button, difficulty_filter_button, creator_filter_button)
        filterButtons.forEach { filter_button_container.bringChildToFront(it) }
        filterButtons.filterNot { it.active }.forEach { filter_button_container.bringChildToFront(it) }

        // Resets the horizontal scroll so the reordered buttons are seen from the start.
        filter_bar.scrollTo(0, 0)
    }

    override fun refreshDurationFilter() {
        UIExtensionsUtils.show(duration_filter_button)
        UIExtensionsUtils.setOnClick(duration_filter_button) {
            // A fresh list of option items is built from the presenter's duration options on every
            // tap.
            val options = presenter.durationOptions.map { it.filterOptionItem }.toMutableList()
            presenter.view.showGoalFilterSheet(options, WorkoutOverviewPresenterOnDurationFilterClickedClosure(presenter))
            presenter.trackFilterAnalytics("duration", AnalyticsEvent.ACTION_FILTER_TAP)
        }
        duration_filter_button.deactivate()
    }

    override fun refreshEquipmentFilter() {
        UIExtensionsUtils.show(equipment_filter_button)
        UIExtensionsUtils.setOnClick(equipment_filter_button) {
            // The sheet opens with the presenter's current setup, which onSetupSelected replaces
            // once a choice is made.
            presenter.view.setEquipmentFilter(presenter.equipmentFilterSetup)
            presenter.trackFilterAnalytics("equipment", AnalyticsEvent.ACTION_FILTER_TAP)
        }
        equipment_filter_button.deactivate()
    }

    override fun refreshCreatorFilter() {
        UIExtensionsUtils.show(creator_filter_button)
        UIExtensionsUtils.setOnClick(creator_filter_button) {
            // Creator options are passed directly from the presenter, and the selection returns
            // through the creator closure.
            presenter.view.showCreatorFilterSheet(presenter.creatorOptions, WorkoutOverviewPresenterOnCreatorFilterClickedClosure(presenter))
            presenter.trackFilterAnalytics("creator", AnalyticsEvent.ACTION_FILTER_TAP)
        }
        creator_filter_button.deactivate()
    }

    override fun refreshGoalFilter() {
        UIExtensionsUtils.show(goal_filter_button)
        UIExtensionsUtils.setOnClick(goal_filter_button) {
            // Goal options open through showSortFilterSheet, so they allow multiple selection.
            presenter.view.showSortFilterSheet(presenter.goalOptions, WorkoutOverviewPresenterOnGoalFilterClickedClosure(presenter))
            presenter.trackFilterAnalytics("goal", AnalyticsEvent.ACTION_FILTER_TAP)
        }
        goal_filter_button.deactivate()
    }

    override fun showClearFilters() {
        // Shows the add menu item once the options menu is rebuilt.
        menuItemVisible = true
        invalidateOptionsMenu()
    }

    override fun showCreateWorkoutUpsell() {
        val listener = object : BecomeProController.Listener {
            override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
                navigator.openProFeatures(messageType.translation)
            }
        }
        // When the dialog reports that pro is required, the navigator opens the pro features page
        // with the message type's translation.
        becomeProController.showClubUserBecomeProDialog(BecomeProController.BecomeProMessageType.WORKOUT_CREATE, listener)
    }

    override fun hideFilters() {
        val listener = object : BecomeProController.Listener {
            override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
                navigator.openProFeatures(messageType.translation)
            }
        }
        // Same dialog and listener as showCreateWorkoutUpsell, but with the WORKOUT_VIEW message
        // type.
        becomeProController.showClubUserBecomeProDialog(BecomeProController.BecomeProMessageType.WORKOUT_VIEW, listener)
    }

    override fun setCreateWorkoutEnabled(enable: Boolean) {
        // When creation is disabled, null is passed in place of a button label; the action lambda
        // is supplied either way.
        val buttonText = if (enable) getString(R.string.button_create_workout) else null
        no_content_view.setContentWithAction(R.drawable.ic_no_search_results, getString(R.string.no_workouts_for_filters),
            buttonText) { presenter.onCreateWorkoutClicked() }
        // 48 dp converted to pixels by the device density, for example 96 px at density 2.0, is
        // applied to all four sides.
        val padding = UIExtensionsUtils.dpToPx(48, this)
        no_content_view.setPadding(padding, padding, padding, padding)
        no_content_view.setVisibility(View.VISIBLE)
    }

    companion object {

    }

}
