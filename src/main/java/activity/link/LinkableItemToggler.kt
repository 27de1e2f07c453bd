package activity.link

import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import rx.functions.Func1

/**
 * The incoming index is ignored; only the variant decides the selection, and the same item
 * instance is returned.
 */
class LinkableItemToggler(val item: LinkableActivityListItem, val variant: Int) : Func1<Int?, LinkableActivityListItem> {

    override fun call(index: Int?): LinkableActivityListItem {
        // Variant 0 deselects the item, any other variant selects it.
        item.setSelected(variant != 0)
        return item
    }
}
