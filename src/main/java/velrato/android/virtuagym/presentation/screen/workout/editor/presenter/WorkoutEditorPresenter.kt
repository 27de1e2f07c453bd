/*
 * Drives the workout editor screen: it loads a plan definition with its items, keeps per-day
 * activity lists through daysInteractor, and tracks which list items are checked through selector.
 * Selection changes feed the action mode held by modifyModePresenter. After each change its edit,
 * link and unlink flags are recomputed and the mode is invalidated. The presenter registers itself
 * as that mode's listener and handles its move, copy, delete, link and check clicks. Loading,
 * deleting and linking run as rx Singles whose subscriptions are collected in subscriptions. view,
 * selector, constructionParameters and goals are lateinit and must be assigned before any method
 * that reads them runs.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import android.content.Intent

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.image.uploader.ImageUploaderInteractor
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.selection.Selector
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor
import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesWorkoutEditorListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivitiesDeleteInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorDaysInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorModel
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorWorkoutImagesInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorView
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.WorkoutEditorModifyMode
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.WorkoutEditorModifyModePresenter
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.sportgooi.R

import app.workout.editor.WorkoutEditorActionListener
import app.workout.editor.WorkoutEditorLoadFunction

import java.util.ArrayList

import javax.inject.Inject

import rx.Single
import rx.subscriptions.CompositeSubscription

class WorkoutEditorPresenter @Inject constructor() : ScreenPresenter(),
    WorkoutEditorModifyMode.Listener, ImagePickerController.ActivityStarter {

    lateinit var view: WorkoutEditorView
    lateinit var planDefinition: PlanDefinition
    lateinit var constructionParameters: WorkoutEditorConstructionParameters
    lateinit var selector: Selector<ListItem>
    lateinit var goals: List<Goal>
    var isLoaded = false
    /**
     * Holds each subscription this presenter starts, so that all of them can be unsubscribed
     * together.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * One error callback instance, reused by subscribe calls such as the one in onDeleteClicked.
     */
    val errorLogException = OnErrorLogException()
    /**
     * Assigned once in init and handed to the navigator by openActivity for every activity opened
     * from this editor.
     */
    val activityFlowConfig: ActivityFlowConfig

    @Inject
    lateinit var model: WorkoutEditorModel

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var modifyModePresenter: WorkoutEditorModifyModePresenter

    @Inject
    lateinit var bus: WorkoutEditorBus

    @Inject
    lateinit var deleteInteractor: WorkoutEditorActivitiesDeleteInteractor

    @Inject
    lateinit var daysInteractor: WorkoutEditorDaysInteractor

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var selectionLinkableValidator: SelectionLinkableValidator

    @Inject
    lateinit var linkInteractor: ActivityListItemLinkInteractor

    @Inject
    lateinit var retrieveInteractor: WorkoutEditorRetrieveInteractor

    @Inject
    lateinit var workoutImagesInteractor: WorkoutEditorWorkoutImagesInteractor

    @Inject
    lateinit var imagePickerController: ImagePickerController

    @Inject
    lateinit var bitmapResizer: BitmapResizer

    @Inject
    lateinit var imageUploaderInteractor: ImageUploaderInteractor

    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var editableDataSaveInteractor: ActivityEditableDataSaveInteractor

    @Inject
    lateinit var multipleSaveInteractor: ActivityMultipleSaveInteractor

    init {
        // Activities opened from this editor allow speed entry but not weights.
        val flowConfigBuilder = ActivityFlowConfig.Builder()
        flowConfigBuilder.allowsSpeed = true
        flowConfigBuilder.allowsWeights = false
        activityFlowConfig = flowConfigBuilder.build()
    }

    /**
     * Selects the day at item's position in dayListItems, then refreshes the title, the day list
     * and the item list. If item is not in the list, indexOf yields -1 and that value goes to
     * selectDay unchanged.
     */
    fun removeDay(item: WorkoutEditorDayListItem) {
        daysInteractor.selectDay(daysInteractor.dayListItems.indexOf(item))
        val activitiesByDay = daysInteractor.dayListItems
        updateDayTitle()
        view.showActivities(activitiesByDay)
        setItems(daysInteractor.listItemsForSelectedDay())
    }

    /**
     * The selector's items are replaced before any view call, so later toggle, check-all and link
     * calls act on this day's list. The view calls that follow depend only on whether the list is
     * empty.
     */
    fun setItems(activitiesByDay: List<ListItem>) {
        selector.items = activitiesByDay
        if (activitiesByDay.isNotEmpty()) {
            view.hideProgress()
            view.showSavedMessage()
            view.navigateBack()
            view.showItems(activitiesByDay)
        } else {
            view.hideProgress()
            view.showProgress()
            view.notifySaved()
        }
    }

    fun updateDayTitle() {
        // selectedIndex is zero-based and the label is one-based, so index 0 is shown as day 1.
        val currentDay = daysInteractor.selectedIndex + 1
        val dayLabel = resourceRetriever.getFormattedStringWithInt(R.string.workoutdetails_day, currentDay)
        view.showDescriptionError(dayLabel)
    }

    /**
     * Toggles one item, then recomputes the action-mode flags. Edit stays visible only while
     * hasMultipleSelected is false.
     */
    fun toggleActivitySelection(item: WorkoutEditorActivityListItem) {
        selector.toggleSelection(item)
        view.showDuplicateDialog()
        if (selector.hasMultipleSelected()) {
            modifyModePresenter.workoutEditorModifyMode.isEditVisible = false
            modifyModePresenter.workoutEditorModifyMode.invalidateActionMode()
        } else {
            modifyModePresenter.workoutEditorModifyMode.isEditVisible = true
            modifyModePresenter.workoutEditorModifyMode.invalidateActionMode()
        }
        updateLinkState()
        updateUnlinkState()

        // The listener is set before start, so the mode's callbacks reach this presenter. The mode
        // is started only if neither the presenter nor the mode reports itself active.
        if (!modifyModePresenter.isActive()) {
            val modifyMode = modifyModePresenter.workoutEditorModifyMode
            modifyMode.listener = this@WorkoutEditorPresenter
            // only start a new action mode when none is running
            if (!modifyMode.isActive) {
                modifyMode.start()
            }
        }
    }

    fun updateLinkState() {
        // Link is enabled only when the validator accepts the current selection. The mode is
        // invalidated in both branches, so its menu is rebuilt with the new flag.
        if (selectionLinkableValidator.isValidSelection(selector.selectedItems())) {
            modifyModePresenter.workoutEditorModifyMode.linkable = true
            modifyModePresenter.workoutEditorModifyMode.invalidateActionMode()
        } else {
            modifyModePresenter.workoutEditorModifyMode.linkable = false
            modifyModePresenter.workoutEditorModifyMode.invalidateActionMode()
        }
    }

    fun updateUnlinkState() {
        // unlinkable is set to whatever hasNoLinkedActivities returns for the current selection,
        // and the mode is invalidated either way.
        if (selectionLinkableValidator.hasNoLinkedActivities(selector.selectedItems())) {
            modifyModePresenter.workoutEditorModifyMode.unlinkable = true
            modifyModePresenter.workoutEditorModifyMode.invalidateActionMode()
        } else {
            modifyModePresenter.workoutEditorModifyMode.unlinkable = false
            modifyModePresenter.workoutEditorModifyMode.invalidateActionMode()
        }
    }

    override fun onMoveClicked() {
        // Passes the currently selected day index to the view.
        view.showDayPicker(daysInteractor.selectedIndex)
    }

    override fun onCopyClicked() {
        // Passes the currently selected day index to the view.
        view.showSelectedPosition(daysInteractor.selectedIndex)
    }

    /**
     * Runs model.markActivitiesDeleted on the currently selected activities, with each linked group
     * expanded into its members; errors are only logged.
     */
    override fun onDeleteClicked() {
        subscriptions.add(model.markActivitiesDeleted(activityItems)
            .subscribe(WorkoutEditorActionListener(this, 0), errorLogException))
    }

    override fun onLinkClicked() {
        // linkInteractor links the selected items within selector.items and builds the combined
        // item with the create closure. On success, the result goes to the selection closure,
        // which holds this presenter.
        subscriptions.add(RxJavaExtensionsUtils.subscribeOnSuccess(linkInteractor.linkSelectedItems(selector.items, WorkoutEditorPresenterLinkSelectionCreateLinkedItemClosure), WorkoutEditorPresenterLinkSelectionSubscriptionClosure(this)))
    }

    override fun onUnlinkClicked() {
        // The selected linked items in selector.items are flattened back into single items. On
        // success, the result goes to a closure that holds this presenter.
        subscriptions.add(RxJavaExtensionsUtils.subscribeOnSuccess(linkInteractor.flattenLinkedItems(selector.items), WorkoutEditorPresenterUnlinkSelectionSubscriptionClosure(this)))
    }

    override fun onUncheckAllClicked() {
        // After the selection changes, the link and unlink flags are recomputed from the now empty
        // selection.
        selector.clearSelection()
        updateLinkState()
        updateUnlinkState()
        view.showDuplicateDialog()
    }

    override fun onCheckAllClicked() {
        // With everything selected, the validator decides whether link and unlink are offered.
        selector.selectAll()
        updateLinkState()
        updateUnlinkState()
        view.showDuplicateDialog()
    }

    /**
     * Ending the action mode drops the selection and reloads the workout through loadWorkout, so
     * the list is rebuilt from the stored plan.
     */
    override fun onActionModeDestroyed() {
        selector.clearSelection()
        loadWorkout()
    }

    /**
     * Deselects an item and refreshes the flags. Once nothing is left selected, the action mode is
     * finished.
     */
    fun removeActivityItem(item: WorkoutEditorActivityListItem) {
        selector.deselect(item)
        view.showDuplicateDialog()
        updateLinkState()
        updateUnlinkState()
        if (selector.selectedItems().isEmpty()) {
            modifyModePresenter.finishActionMode()
        }
    }

    fun addDay() {
        // The new day is inserted at size - 1, just before the element that is currently last. Its
        // ids are derived from the entry at lastDayIndex. Example: with 4 entries, where the entry
        // at lastDayIndex has dayId 3 and dayNumber 3, the new item gets dayId 4 and dayNumber 4
        // and lands at index 3.
        val newDay = daysInteractor.dayListItems.size - 1
        val newDayName = (daysInteractor.dayListItems.get(daysInteractor.lastDayIndex()) as WorkoutEditorDayListItem).dayId + 1
        val daysWithActivities = (daysInteractor.dayListItems.get(daysInteractor.lastDayIndex()) as WorkoutEditorDayListItem).dayNumber + 1
        val newWorkoutEditorDayListItem = WorkoutEditorDayListItem(newDayName, daysWithActivities)
        // Both per-day maps get an empty list under the new dayId, so per-day lookups find a list
        // for this day.
        daysInteractor.activitiesByDay.put(newDayName, ArrayList())
        daysInteractor.listItemsByDay.put(newDayName, ArrayList())
        daysInteractor.dayListItems.add(newDay, newWorkoutEditorDayListItem)
        // The new day becomes the selected day before the title and lists are refreshed.
        daysInteractor.selectDay(newDay)
        updateDayTitle()
        view.showActivities(daysInteractor.dayListItems)
        setItems(daysInteractor.listItemsForSelectedDay())
        view.clearImages()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    /**
     * Copies each given activity into selectedDay, appends the copies to that day's in-memory list
     * and renumbers the whole list from 1. The in-memory changes happen at call time. Only the
     * copies are passed to insertActivities, and that work is returned as a Single for the caller
     * to subscribe.
     */
    fun addActivitiesToDay(selectedActivities: List<Activity>, selectedDay: Int): Single<Int> {
        val activitiesToAdd = ArrayList<Activity>()
        for (selectedActivity in selectedActivities) {
            // The source activity's planDayIndex is also overwritten, before the copy is made from
            // it.
            selectedActivity.planDayIndex = selectedDay
            // planDefinitionLocalId must be non-null, or the !! throws.
            val newActivity = activityFactory.createCopyOfActivity(selectedActivity, selectedActivity.planDefinitionLocalId!!)
            activitiesToAdd.add(newActivity)
        }

        // add the copied activities to the list of the selected day
        val activities = daysInteractor.activitiesByDay[selectedDay] as MutableList<Activity>? ?: ArrayList()
        // When the day has no list yet, the copies go into a fresh list that is not stored back
        // into activitiesByDay.
        activities.addAll(activitiesToAdd)
        // renumber all activities of the day
        for (i in activities.indices) {
            val selectedActivity = activities[i]
            selectedActivity.order = i + 1 // the order starts at 1
            // Every activity of the day is marked modified, not only the copies, because existing
            // ones may receive new order values. Example: a day with 2 activities plus 1 copy ends
            // with orders 1, 2 and 3, and all three are marked.
            selectedActivity.markModified()
        }
        return RxJavaExtensionsUtils.ioToMainSingle(activityDataMapper.insertActivities(activitiesToAdd))
    }

    fun openActivity(item: WorkoutEditorActivityItem) {
        navigator.openActivityDetail(item.activityLocalId, item.activityDefinitionRemoteId, activityFlowConfig)
    }

    fun loadWorkout() {
        // Zips the plan definition with its list items and combines them in
        // WorkoutEditorLoadFunction, then observes the result on the main thread. The flag passed
        // is 0 once planDefinition has been assigned and 1 before, so the first load can be told
        // apart from a reload.
        val planDefinitionLocalId = constructionParameters.planDefinitionLocalId
        subscriptions.add(RxJavaExtensionsUtils.subscribeQuietly(
            RxJavaExtensionsUtils.ioToMainSingle(Single.zip(
                model.loadPlanDefinition(planDefinitionLocalId),
                retrieveInteractor.retrieveItems(planDefinitionLocalId),
                WorkoutEditorLoadFunction(this, if (::planDefinition.isInitialized) 0 else 1))
            )))
    }

    fun deleteWorkout() {
        // model.planDefinition must be non-null here, or the !! throws. The view callback runs
        // only after the delete succeeds.
        val deleteWorkoutSubscription = RxJavaExtensionsUtils.subscribeOnSuccess(
            model.planDefinitionDataMapper.delete(model.planDefinition!!)
        ) {
            view.showImagePicker()
        }
        subscriptions.add(deleteWorkoutSubscription)
    }

    fun indexOfGoal(goal: Goal): Int {
        // Linear search by id. Returns 0 when no goal matches, which is the same result as a match
        // at the first position.
        for ((index, g) in goals.withIndex()) {
            if (g.id == goal.id) {
                return index
            }
        }
        return 0
    }

    /**
     * Flattens the selection into single activity items: a linked group contributes all of its
     * members, and any other item type is skipped. Example: one selected activity plus a selected
     * group of 3 yields 4 items.
     */
    val activityItems: List<WorkoutEditorActivityItem>
        get() {
            val items = ArrayList<WorkoutEditorActivityItem>()
            for (selectedItem in selector.selectedItems()) {
                if (selectedItem is WorkoutEditorActivityItem) {
                    items.add(selectedItem)
                } else if (selectedItem is LinkedActivitiesWorkoutEditorListItem) {
                    items.addAll(selectedItem.items)
                }
            }
            return items
        }
}
