/*
 * Common contract for diary list rows: each has a day timestamp and two mutable display flags, and
 * the default stable id is 0.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

interface DiaryDayItem : ListItem {
    override fun getStableId(): Long = 0
    val timestamp: Timestamp

    var isFullGrid: Boolean
    var isNewAdded: Boolean
}
