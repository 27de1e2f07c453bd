/*
 * Presenter for an activity browser screen. It keeps a multi-selection of activities that lasts
 * across page loads, pushes list, empty-state and count updates to the view, and hands the
 * selection back as a result together with an analytics event. selectedItems is the shared state:
 * updateItemSelection re-applies it to every freshly loaded page, so checked items stay checked
 * after reloads. The filter option fields are public and are filled lazily by the closure classes
 * in this package, which then call trackFilterEvent. view must be assigned before any method that
 * touches it.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.equipment.model.ActivityFilterEquipmentItemRepository
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserModel
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserView

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

class ActivityBrowserPresenter @Inject constructor() : Presenter() {

    /**
     * Items in the order they were chosen. Membership checks use the items' equals, so a reloaded
     * item that equals a stored one counts as selected.
     */
    val selectedItems = ArrayList<ActivityBrowserItem>()

    /**
     * Null until the equipment filter closure first loads it. trackFilterEvent("equipment", ...)
     * dereferences it with !!, so it throws if that closure has not run yet.
     */
    var equipmentFilterSetup: EquipmentFilterSetup? = null
    /**
     * Null until the level filter closure first builds it. trackFilterEvent("level", ...)
     * dereferences it with !!, with the same ordering requirement.
     */
    var levelOptions: List<BottomSheetFilterOptionItem>? = null

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var view: ActivityBrowserView

    val compositeSubscription = CompositeSubscription()

    @Inject
    lateinit var model: ActivityBrowserModel

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var activityFilterEquipmentItemRepository: ActivityFilterEquipmentItemRepository

    /**
     * Reloads from page 1 in the presenter's coroutine scope after clearing the search. An empty
     * first page switches the view to the no-results state instead of showing a list.
     */
    fun updateData() {
        view.clearSearch()
        scope.launch {
            val items = model.loadItems(1)

            view.showEmpty()

            if (items.isNotEmpty()) {
                // Runs before the list is shown, so items chosen earlier appear checked.
                updateItemSelection(items)
                view.showRetry()
                view.hideEmptyView()
                view.showActivities(items)
                view.close()
            } else {
                view.hideLoading()
                view.showNoResults()
            }
        }
    }

    /**
     * Overwrites each item's flag from selectedItems. For example, with loaded [A, B] and only A
     * stored, A ends up selected and B deselected.
     */
    fun updateItemSelection(items: List<ActivityBrowserItem>) {
        for (item in items) {
            if (selectedItems.contains(item))
                item.select()
            else
                item.deselect()
        }
    }

    /**
     * Removing an item that is not in the list leaves the list unchanged, but the count is still
     * pushed to the view.
     */
    fun removeItem(item: ActivityBrowserItem) {
        item.deselect()
        selectedItems.remove(item)
        updateSelectedCount()
        if (selectedItems.isEmpty()) view.showProgress()
    }

    /**
     * Remote ids keep selection order. For example, picks with ids 12 then 7 give the list [12, 7]
     * and the analytics content id "12,7".
     */
    fun sendSelectionResult() {
        val activityDefinitionRemoteIds = selectedItems.map { it.activityDefinitionRemoteId }
        val selection = ActivityBrowserResult.Selection(view.getFlowConfig(), activityDefinitionRemoteIds)

        val parameters = AnalyticsParameterBuilder()
        val activityDefinitionIds = selection.activityDefinitionRemoteIds.joinToString(",")

        parameters.addParameter(
            parameterEvent = AnalyticsParameterEvent.CONTENT_ID,
            value = activityDefinitionIds
        )

        val addActionEvent = ActivityBrowserResult.AddActionEvent(
            event = AnalyticsEvent.ACTION_ACTIVITY_ADD_MULTIPLE,
            parameters = parameters
        )

        val result = ActivityBrowserResult(
            selection = selection,
            addActionEvent = addActionEvent
        )

        view.setResult(result)
    }

    /**
     * Duplicates are ignored, so an item already in the list is neither added again nor counted
     * twice.
     */
    fun addItem(item: ActivityBrowserItem) {
        if (!selectedItems.contains(item)) {
            item.select()
            selectedItems.add(item)
            updateSelectedCount()
            if (selectedItems.isNotEmpty()) {
                view.showSearchBar()
            }
        }
    }

    /**
     * The content id depends on the filter name. "level" joins the selected options' uniqueIds, so
     * selected ids 1 and 3 give "1,3". "equipment" joins the selected options' keys. "muscle" uses
     * the model's muscle group. Any other name leaves the value null.
     */
    fun trackFilterEvent(filterName: String, event: AnalyticsEvent) {
        var contentIdValue: String? = null
        when (filterName) {
            "level" -> contentIdValue = levelOptions!!.filter { it.isSelected }.joinToString(",") {
                it.uniqueId.toString()
            }
            "equipment" -> contentIdValue = equipmentFilterSetup!!.options.filter { it.isSelected }.joinToString(",") {
                it.key
            }
            "muscle" -> contentIdValue = model.muscleGroup
        }

        val parameters = AnalyticsParameterBuilder()
        parameters.addParameter(AnalyticsParameterEvent.FILTER, "activity")
        parameters.addParameter(AnalyticsParameterEvent.CONTENT_NAME, filterName)

        // If nothing is selected, or the name is unrecognised, no CONTENT_ID parameter is sent;
        // the FILTER and CONTENT_NAME parameters are still sent.
        if (!contentIdValue.isNullOrEmpty()) {
            parameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, contentIdValue)
        }

        analyticsInteractor.trackActionWithParameters(event, parameters)
    }

    fun updateSelectedCount() {
        view.setSelectedCount(selectedItems.size)
    }

    companion object
}
