/*
 * Maps an equipment filter item to its key, typed as Any so the caller gets the key without a
 * fixed type.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.domain.model.equipment.FilterEquipmentItem

internal object VideoWorkoutOverviewPresenterGetAnalyticsContentIdClosure5 : (FilterEquipmentItem) -> Any {
    override fun invoke(item: FilterEquipmentItem) = item.key
}
