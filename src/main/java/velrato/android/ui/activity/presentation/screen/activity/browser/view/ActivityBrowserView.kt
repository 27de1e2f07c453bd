/*
 * Declares the screen operations the activity browser logic calls. They cover progress, error and
 * message display, the activity list and its empty or no-result states, search, filters,
 * multi-select count, opening an activity and closing with a result. Query methods such as
 * getSearchQuery, isMultiSelectMode, isSearchVisible, hasActiveFilters and getFlowConfig read
 * state that lives in the view. This lets the caller branch on that state without keeping its own
 * copy.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem

interface ActivityBrowserView {
    fun showProgress()

    fun hideProgress()

    fun hideLoading()

    fun showErrorMessage()

    /**
     * Shows text supplied by the caller, unlike showErrorMessage, which takes no text.
     */
    fun showMessage(message: String)

    fun showActivities(list: List<ActivityBrowserItem>)

    fun showEmpty()

    fun showNoResults()

    fun showRetry()

    fun clearSearch()

    fun setToolbarTitle(displayName: String?)

    fun setSelectedCount(count: Int)

    fun hideEmptyView()

    fun showSearchBar()

    fun isSearchVisible(): Boolean

    fun isMultiSelectMode(): Boolean

    fun dismiss()

    fun openActivity(activityDefinitionId: Long)

    /**
     * The query is nullable, so callers must handle a missing query, not only an empty one.
     */
    fun getSearchQuery(): String?

    fun hideKeyboard()

    /**
     * Any result passed here must have editableData or selection set, because getType throws when
     * both are null.
     */
    fun setResult(result: ActivityBrowserResult)

    fun getFlowConfig(): ActivityFlowConfig

    fun showDifficultyFilters(difficulties: List<Difficulty>)

    fun showEquipmentFilter(filterSetup: EquipmentFilterSetup)

    fun showFilterOptions(options: List<BottomSheetFilterOptionItem>)

    /**
     * Takes the list after filtering, while showActivities takes the full list.
     */
    fun showFilteredActivities(filteredActivities: List<ActivityBrowserItem>)

    fun hasActiveFilters(): Boolean

    fun showSearchTag(
        filterTag: String?,
        isPauseForceAlpha: Boolean,
    )

    /**
     * Each filter is addressed by a string key and can be switched on or off one at a time.
     */
    fun setFilterSelected(
        filterKey: String,
        selected: Boolean,
    )

    fun resetFilters()

    fun close()
}
