/*
 * Caches the loaded options in presenter.equipmentFilterSetup, so only the first call queries the
 * repository. Later calls show the same setup object, along with whatever selection flags it
 * holds. The block is a suspending function that receives a coroutine scope but does not use it.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the equipment filter options on first use, then shows the equipment filter and tracks the tap.
 */
class ActivityBrowserPresenterOnEquipmentFilterClickedClosure(
    private val presenter: ActivityBrowserPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (presenter.equipmentFilterSetup == null) {
            val result = presenter.activityFilterEquipmentItemRepository.findEquipmentList(
                queryBuilder = ActivityQueryBuilder(ActivityQueryBuilder.ResultType.EQUIPMENT_LIST_ACTIVITY_DEFINITION)
            )

            // SINGLE selection is passed to the setup together with the options returned by the
            // repository.
            presenter.equipmentFilterSetup = EquipmentFilterSetup(
                selectionType = EquipmentFilterSetup.SelectionType.SINGLE,
                options = result
            )
        }
        presenter.view.showEquipmentFilter(presenter.equipmentFilterSetup!!)
        // This must come after the setup is stored, because trackFilterEvent reads
        // equipmentFilterSetup with !!.
        presenter.trackFilterEvent("equipment", AnalyticsEvent.ACTION_FILTER_TAP)
    }
}
