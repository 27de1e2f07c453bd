/*
 * Turns a view click into a call to applyFilterOptions on the fragment's presenter, ignoring the
 * clicked view.
 */
package velrato.android.common.presentation.screen.equipmentfilter.view

import android.view.View

class FilterEquipmentBottomSheetFragmentShowPositiveButtonClosure1x1(val fragment: FilterEquipmentBottomSheetFragment) : (View) -> Unit {

    override fun invoke(ignored: View) {
        fragment.presenter.applyFilterOptions()
    }
}
