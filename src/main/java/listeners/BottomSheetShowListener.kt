/*
 * Shows a bottom-sheet fragment's positive button when its dialog appears, for two fragment kinds.
 * The constructor records the owner with a type code. onShow switches on that code and casts the
 * owner back. It then pins the owner's positive button to the sheet as a sticky button, wires its
 * click handler and makes it visible.
 */
package listeners

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragmentShowPositiveButtonClosure1x1
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragmentInitPositiveButtonClosure1x1

class BottomSheetShowListener : DialogInterface.OnShowListener {
    /**
     * 0 means FilterEquipmentBottomSheetFragment and 1 means BottomSheetFilterOptionFragment. Only
     * the constructors set it, so it always matches owner's class.
     */
    val type: Int
    val owner: Any

    constructor(owner: FilterEquipmentBottomSheetFragment) {
        this.type = 0
        this.owner = owner
    }

    constructor(owner: BottomSheetFilterOptionFragment) {
        this.type = 1
        this.owner = owner
    }

    override fun onShow(dialog: DialogInterface) {
        var currentType = type
        when (currentType) {
            0 -> {
                var self = owner as FilterEquipmentBottomSheetFragment

                // The cast requires the listener to be attached to a BottomSheetDialog; any other
                // DialogInterface throws ClassCastException.
                UIExtensionsUtils.attachStickyButton(dialog as BottomSheetDialog, self.positiveButton)
                UIExtensionsUtils.setOnClick(self.positiveButton, FilterEquipmentBottomSheetFragmentShowPositiveButtonClosure1x1(self))
                UIExtensionsUtils.show(self.positiveButton)
            }
            else -> {
                var self = owner as BottomSheetFilterOptionFragment

                UIExtensionsUtils.attachStickyButton(dialog as BottomSheetDialog, self.positiveButton)
                UIExtensionsUtils.show(self.positiveButton)
                UIExtensionsUtils.setOnClick(self.positiveButton, BottomSheetFilterOptionFragmentInitPositiveButtonClosure1x1(self))
            }
        }
    }
}
