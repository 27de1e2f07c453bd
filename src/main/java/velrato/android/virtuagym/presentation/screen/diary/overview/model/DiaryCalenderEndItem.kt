/*
 * A data-free list item that always reports stable id 0 and view type 12.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.presentation.adapter.ListItem

class DiaryCalenderEndItem : ListItem {

    override fun getStableId(): Long {
        return 0
    }

    override fun getViewType(): Int {
        return 12
    }
}
