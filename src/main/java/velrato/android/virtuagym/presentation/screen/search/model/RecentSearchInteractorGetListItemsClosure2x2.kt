/*
 * A list item with no data of its own, whose view type is always 2.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem

class RecentSearchInteractorGetListItemsClosure2x2 : ListItem {

    override fun getViewType(): Int {
        return 2
    }

}
