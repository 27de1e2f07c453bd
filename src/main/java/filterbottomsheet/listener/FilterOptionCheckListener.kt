/*
 * Forwards a filter option's check toggle to the view holder's listener, passing the option item
 * and the new checked state as whether to use it as a filter.
 */
package filterbottomsheet.listener

import android.widget.CompoundButton
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class FilterOptionCheckListener(val viewHolder: BottomSheetFilterOptionAdapter.ViewHolder,
                                val item: BottomSheetFilterOptionItem): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, useAsFilter: Boolean) {
        viewHolder.listener.onSelectionChanged(item, useAsFilter)
    }

}
