/*
 * When the positive button is tapped, copies each working item's selection onto the original with
 * the same uniqueId, skipping originals without a match, then passes the originals to the
 * listener.
 */
package velrato.android.common.presentation.widget.filterbottomsheet

import android.view.View

class BottomSheetFilterOptionFragmentInitPositiveButtonClosure1x1(private val fragment: BottomSheetFilterOptionFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        for (item in fragment.originalItems) {
            val matchingFilterItem = fragment.filterItems.find { it.uniqueId == item.uniqueId } ?: continue
            item.isSelected = matchingFilterItem.isSelected
        }

        fragment.listener.onItemsSelected(fragment.originalItems)
    }
}
