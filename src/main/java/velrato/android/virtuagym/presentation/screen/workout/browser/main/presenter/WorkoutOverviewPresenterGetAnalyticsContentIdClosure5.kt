/*
 * Maps an equipment filter item to its analytics content id, which is simply the item's key
 * string.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.common.domain.model.equipment.FilterEquipmentItem

object WorkoutOverviewPresenterGetAnalyticsContentIdClosure5 : (FilterEquipmentItem) -> String {

    override fun invoke(equipmentItem: FilterEquipmentItem): String = equipmentItem.key
}
