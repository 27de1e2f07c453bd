/*
 * Presenter for the workout overview screen. When the filter is active it loads a flat list of
 * workout previews; otherwise it loads workout collections and merges them into the ones already
 * on screen. It drives the screen only through the View interface. Its fields hold the current
 * WorkoutFilter, the collections on screen and option lists for the filter sheets, which are built
 * lazily. reloadData runs loadWorkouts and then updateFilters in one coroutine. Creating a workout
 * first counts the existing workouts, and non-pro users who already have one get an upsell.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.plandefinition.actions.InsertPlanAction
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.extensions.filterWith
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.extensions.takeWhileMatching
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionViewModel
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutDurationFilterInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterEquipmentItemRepository
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterRetrieveInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class WorkoutOverviewPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Every call the presenter makes to the screen goes through this interface, so all UI effects
     * of a change here appear as calls on it.
     */
    interface View {
        fun showMessage(message: String)
        fun showError()
        fun showLoader()
        fun hideLoader()
        fun showContainer()
        fun addCollection(collection: WorkoutCollectionViewModel)
        fun removeCollection(collection: WorkoutCollectionViewModel)
        fun showSortFilterSheet(options: List<BottomSheetFilterOptionItem>, onSorted: (List<BottomSheetFilterOptionItem>) -> Unit)
        fun showGoalFilterSheet(options: List<BottomSheetFilterOptionItem>, onFiltered: (List<BottomSheetFilterOptionItem>) -> Unit)
        fun showLevelFilterSheet(options: List<BottomSheetFilterOptionItem>, onFiltered: (List<BottomSheetFilterOptionItem>) -> Unit)
        fun showCreatorFilterSheet(options: List<BottomSheetFilterOptionItem>, onFiltered: (List<BottomSheetFilterOptionItem>) -> Unit)
        fun setSelectedDuration(option: BottomSheetDurationFilterOptionItem?)
        fun setFilterActive(isFilterActive: Boolean)
        fun setCreateWorkoutEnabled(isEnabled: Boolean)
        fun clearList()
        fun showCollectionsHeader()
        fun updateCollection(collection: WorkoutCollectionViewModel)
        fun showWorkouts(workoutPreviewItems: List<WorkoutPreviewListItem>)
        fun showFilteredEmpty()
        fun showNoWorkoutsYet()
        fun hideSearch()
        fun clearCollections()
        fun showCreateWorkoutUpsell()
        fun showClearFilters()
        fun hideFilters()
        fun showRefreshing()
        fun getSearchQuery(): String?
        fun setSearchQuery(query: String)
        fun getSelectedDate(): Long
        fun setEquipmentNames(equipment: Set<String>)
        fun setGoals(goalList: List<Goal>)
        fun setEquipmentFilter(setup: EquipmentFilterSetup)
        fun setDifficultyFilter(difficulties: List<Difficulty>)
        fun refreshGoalFilter()
        fun refreshEquipmentFilter()
        fun refreshCreatorFilter()
        fun refreshDurationFilter()
        fun refreshFilters()
    }

    @Inject lateinit var workoutBus: WorkoutBus
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var workoutInteractor: WorkoutInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var filterRetrieveInteractor: WorkoutFilterRetrieveInteractor
    @Inject lateinit var collectionInteractor: WorkoutCollectionRetrieveInteractor
    @Inject lateinit var previewInteractor: WorkoutPreviewRetrieveInteractor
    @Inject lateinit var equipmentItemRepository: WorkoutFilterEquipmentItemRepository
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var workoutDurationFilterInteractor: WorkoutDurationFilterInteractor
    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Must be assigned before any load, setup or click method runs, or the lateinit access throws.
     */
    lateinit var view: View
    lateinit var equipmentFilterSetup: EquipmentFilterSetup
    /**
     * Also serves as the "already built" marker for setupGoalFilter; trackFilterAnalytics reads it
     * for "goal", so goal tracking requires setup to have run.
     */
    lateinit var goalOptions: List<BottomSheetFilterOptionItem>
    lateinit var creatorOptions: List<BottomSheetFilterOptionItem>
    /**
     * trackFilterAnalytics dereferences this with !! for "level", so it must be set before level
     * tracking.
     */
    var levelOptions: List<BottomSheetFilterOptionItem>? = null
    lateinit var goalList: List<Goal>
    lateinit var durationOptions: List<BottomSheetDurationFilterOptionItem>

    /**
     * Mirrors the collections added to the view, in view order; indexOfCollection derives view
     * positions from it, so it must change in step with add/remove calls on the view.
     */
    var workoutCollections: MutableList<WorkoutCollectionViewModel> = mutableListOf()
    /**
     * Decides which branch loadWorkouts takes and which empty state is shown.
     */
    var filter = WorkoutFilter()
    /**
     * Holds the Rx subscriptions started by onCreateWorkoutClicked so they can be managed
     * together.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Suspends at each awaitSingle, so the view calls after it run only once the data has arrived.
     */
    suspend fun loadWorkouts() {
        if (filter.hasActiveFilters()) {
            // Load filtered workouts.
            val workouts = previewInteractor.retrieveWorkoutPreviews(filter, true).awaitSingle()

            // A non-empty result replaces the whole list: it is cleared before the new previews
            // are shown.
            if (workouts.isNotEmpty()) {
                view.showLoader()
                view.showContainer()
                view.clearList()
                view.showWorkouts(workouts)
                view.hideLoader()
            } else {
                showEmptyState()
            }
        } else {
            val collections = collectionInteractor.retrieveCollectionList().awaitSingle()

            view.hideLoader()

            // Two collections that each have zero workoutItems count as empty, the same as no
            // collections at all.
            if (collections.isEmpty() || collections.all { it.workoutItems.isEmpty() }) {
                showEmptyState()
            } else {
                view.hideLoader()
                view.showCollectionsHeader()
                view.showContainer()
                view.clearCollections()

                // Merges by title: a collection whose title is already shown is updated in place,
                // or removed if it is now empty. An unseen collection is appended only if it has
                // workouts.
                for (collection in collections) {
                    var isUpdated = false
                    // Iterates over a copy because removeAt below shrinks workoutCollections
                    // during the loop.
                    for (currentCollection in workoutCollections.toList()) {
                        if (currentCollection.title == collection.title) {
                            // Update collection contents
                            if (collection.workoutItems.isEmpty()) {
                                // The position is taken before removal so the view removes the
                                // right row; the title matched above, so indexOfCollection finds a
                                // real index here.
                                collection.viewPosition = indexOfCollection(collection)
                                view.removeCollection(collection)
                                workoutCollections.removeAt(collection.viewPosition)
                            } else {
                                collection.viewPosition = indexOfCollection(collection)
                                view.updateCollection(collection)
                            }
                            isUpdated = true
                        }
                    }

                    // New collections with no workouts are skipped so that no empty section is
                    // added.
                    if (!isUpdated && collection.workoutItems.isNotEmpty()) {
                        workoutCollections.add(collection)
                        // Taken after add, so for a new title this is the last index, e.g. 3 when
                        // three collections were already shown.
                        collection.viewPosition = indexOfCollection(collection)
                        view.addCollection(collection)
                    }
                }
            }
        }

        // Runs after either branch, based on the same filter state that chose the branch.
        if (filter.hasActiveFilters()) {
            view.showClearFilters()
        } else {
            view.showFilteredEmpty()
        }
    }

    /**
     * Returns the index of the first collection with the same title. It returns 0 when none
     * matches, so a missing title cannot be told apart from the first position.
     */
    fun indexOfCollection(collection: WorkoutCollectionViewModel): Int {
        for ((index, viewModel) in workoutCollections.withIndex()) {
            if (viewModel.title == collection.title) {
                return index
            }
        }
        return 0
    }

    /**
     * With active filters, the create-workout control is enabled according to the club's
     * plan-creation feature; without filters, the "no workouts yet" state is shown instead.
     */
    fun showEmptyState() {
        view.showLoader()
        view.clearCollections()
        view.hideLoader()

        if (filter.hasActiveFilters()) {
            view.setCreateWorkoutEnabled(clubFeatures.isPlanCreationEnabled())
        } else {
            view.showNoWorkoutsYet()
        }
    }

    fun onCreateWorkoutClicked() {
        scope.launch {
            val exercisesInCollection = workoutInteractor.countWorkouts().awaitSingle()

            // Non-pro users are stopped once they have one or more workouts; pro users always go
            // on to creation.
            if (!userDetails.isPro && exercisesInCollection >= 1) {
                view.showCreateWorkoutUpsell()
            } else {
                // A new plan definition is created, then inserted through InsertPlanAction, and
                // the result is delivered on the main thread to the closure that receives this
                // presenter.
                val subscription = workoutInteractor.planDefinitionFactory.createNewPlanDefinition()
                        .flatMap(InsertPlanAction())
                        .ioToMainSingle()
                        .subscribeOnSuccess(WorkoutOverviewPresenterCreateWorkoutAndGoToEditorSubscriptionClosure(this@WorkoutOverviewPresenter))
                subscriptions.add(subscription)
            }
        }
    }

    /**
     * Builds CONTENT_ID from the current selection for the given filter name. For example,
     * selected goals with ids 3 and 7 give "3,7". A name that matches no branch leaves it null,
     * and then only FILTER and CONTENT_NAME are sent.
     */
    fun trackFilterAnalytics(contentName: String, clickAction: AnalyticsEvent) {
        var contentId: String? = null

        when (contentName) {

            "goal" -> {
                contentId = goalOptions.filter { option -> option.isSelected }.map(BottomSheetFilterOptionItem::uniqueId).joinToString(",")
            }
            "level" -> {
                contentId = levelOptions!!.filter { option -> option.isSelected }.map(BottomSheetFilterOptionItem::uniqueId).joinToString(",")
            }
            "creator" -> {
                contentId = creatorOptions.filter { option -> option.isSelected }.map(BottomSheetFilterOptionItem::uniqueId).joinToString(",")
            }
            "duration" -> {
                // Uses the name of the first selected duration option, skipping any whose uniqueId
                // is 0.
                contentId = durationOptions.firstOrNull { option -> option.filterOptionItem.isSelected && option.uniqueId != 0L }?.name
            }
            "equipment" -> {
                contentId = equipmentFilterSetup.options.filter { option -> option.isSelected }.map(FilterEquipmentItem::key).joinToString(",")
            }
        }

        val parameters = AnalyticsParameterBuilder()
        parameters.addParameter(AnalyticsParameterEvent.FILTER, "workout")
        parameters.addParameter(AnalyticsParameterEvent.CONTENT_NAME, contentName)

        // joinToString yields "" when nothing is selected, so empty selections are sent without
        // CONTENT_ID.
        if (contentId != null && !contentId.isEmpty()) {
            parameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, contentId)
        }

        analyticsInteractor.trackActionWithParameters(clickAction, parameters)
    }

    /**
     * Filters are updated only after loadWorkouts has finished, because both run in sequence
     * inside one coroutine.
     */
    fun reloadData() {
        scope.launch {
            loadWorkouts()
            updateFilters()
        }
    }

    internal fun updateFilters() {
        // The active marker reflects only the created-by-me flag, not goals, difficulty, equipment
        // or duration.
        view.setFilterActive(filter.showOnlyCreatedByMe)
        view.setGoals(filter.goals.filterWith { goal -> goal != null })
        view.setDifficultyFilter(filter.difficulties)
        view.setEquipmentNames(filter.includeEquipment.map { it.name }.toSet())
        // Requires durationOptions to be initialized; passes null when no option is selected.
        view.setSelectedDuration(durationOptions.firstOrNull { it.filterOptionItem.isSelected })
        view.refreshFilters()
    }

    /**
     * Runs its body only once: after goalOptions is set, later calls return early without fetching
     * goals.
     */
    internal suspend fun setupGoalFilter() {
        if (::goalOptions.isInitialized) {
            return
        }

        goalList = goalRetrieveInteractor.getGoals().awaitSingle()
        // Each goal goes through the closure, null results are dropped, disabled entries are
        // removed, and the rest become options keyed by goal id and name.
        goalOptions = goalList.mapNotNull { goal -> WorkoutOverviewPresenterSetupGoalFilterClosure3(this).invoke(goal) }.filterWith { goal -> goal.enabled }.map { goal -> BottomSheetFilterOptionItem(goal.id, goal.name) }
        if (goalOptions.size >= 1) {
            view.refreshGoalFilter()
        }
    }

    /**
     * Built once, with multiple selection. The view is refreshed only when there are two or more
     * equipment items, so a single item builds the setup without refreshing the view.
     */
    internal suspend fun setupEquipmentFilter() {
        if (::equipmentFilterSetup.isInitialized) {
            return
        }

        val equipmentItems = equipmentItemRepository.findAll()
        equipmentFilterSetup = EquipmentFilterSetup(EquipmentFilterSetup.SelectionType.MULTIPLE, equipmentItems)
        if (equipmentItems.size >= 2) {
            view.refreshEquipmentFilter()
        }
    }

    /**
     * Options are fetched once, but unlike the other setup methods the view is refreshed on every
     * call while options exist.
     */
    internal suspend fun setupDurationFilter() {
        if (!::durationOptions.isInitialized) {
            durationOptions = workoutDurationFilterInteractor.getDurationFilterOptions()
        }
        if (durationOptions.isNotEmpty()) {
            view.refreshDurationFilter()
        }
    }

    /**
     * Built once. With zero workouts it becomes an empty list, which still counts as initialized,
     * so later calls do not recount even after workouts are added.
     */
    internal suspend fun setupCreatorFilter() {
        if (::creatorOptions.isInitialized) {
            return
        }
        val exercisesInCollection = workoutInteractor.countWorkouts().awaitSingle()

        if (exercisesInCollection > 0) {
            // Exactly two options, ALL and CREATED_BY_ME, keyed by the CreatorFilterType ids, with
            // labels taken from string resources.
            creatorOptions = listOf(
                    BottomSheetFilterOptionItem(
                            CreatorFilterType.ALL.id,
                            resourceRetriever.getString(R.string.all),
                            true),
                    BottomSheetFilterOptionItem(
                            CreatorFilterType.CREATED_BY_ME.id,
                            resourceRetriever.getString(R.string.created_by_me)))
            view.refreshCreatorFilter()
        } else {
            creatorOptions = listOf()
        }
    }

    companion object {}
}
