/*
 * Wraps one history entry with state used only by the list: the divider flag, which the adapter
 * fills in on first bind, and a month label built only when first read.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem

import java.text.SimpleDateFormat
import java.util.Locale

class ActivityHistoryListItem(val item: ActivityHistoryItem) {
    /**
     * Null means not yet computed.
     */
    var showDivider: Boolean? = null

    val dividerLabel = lazy {
        val timestamp = item.timestamp

        val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(timestamp.toDate())

        // The year is added only when the timestamp is not in the current year, giving the month
        // name followed by its year.
        if (timestamp.isThisYear) {
            month
        } else {
            "$month ${timestamp.year}"
        }
    }
}
