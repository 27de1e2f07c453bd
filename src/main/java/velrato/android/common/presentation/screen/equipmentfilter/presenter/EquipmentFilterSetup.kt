package velrato.android.common.presentation.screen.equipmentfilter.presenter

import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import java.io.Serializable

/**
 * What the equipment filter sheet shows: the options with their selected state, and whether one
 * or several of them may be selected.
 */
data class EquipmentFilterSetup(
    val selectionType: SelectionType,
    val options: List<FilterEquipmentItem>
) : Serializable {

    enum class SelectionType {
        SINGLE,
        MULTIPLE
    }

    fun getSelectedOptions(): List<FilterEquipmentItem> = options.filter { it.isSelected }
}
