package velrato.android.common.presentation.screen.equipmentfilter.presenter

import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import javax.inject.Inject

/**
 * Keeps the working copy of the equipment options while the filter sheet is open, and offers the
 * top action that fits the selection: clear (single selection), select all or deselect all.
 */
class FilterEquipmentPresenter @Inject constructor() {

    interface View {
        fun closeScreen()
        fun setSelectAllAction(action: () -> Unit)
        fun setDeselectAllAction(action: () -> Unit)
        fun setSingleSelectionAction(action: () -> Unit)
        fun refreshOptions()
        fun showFilterOptions(options: List<FilterEquipmentItem>)
        fun setResult(setup: EquipmentFilterSetup)
    }

    lateinit var view: View
    lateinit var setup: EquipmentFilterSetup
    var filterOptions: List<FilterEquipmentItem> = emptyList()

    fun updateTopActionState() {
        if (setup.selectionType == EquipmentFilterSetup.SelectionType.SINGLE) {
            view.setSingleSelectionAction {
                filterOptions.forEach { it.isSelected = false }
                view.refreshOptions()
                applyFilterOptions()
            }
        } else if (filterOptions.isNotEmpty() && filterOptions.all { it.isSelected }) {
            view.setDeselectAllAction {
                filterOptions.forEach { it.isSelected = false }
                view.refreshOptions()
                updateTopActionState()
            }
        } else {
            view.setSelectAllAction {
                filterOptions.forEach { it.isSelected = true }
                view.refreshOptions()
                updateTopActionState()
            }
        }
    }

    /**
     * Hands the current selection back as a new setup of the same selection type.
     */
    fun applyFilterOptions() {
        view.setResult(EquipmentFilterSetup(setup.selectionType, filterOptions))
    }
}
