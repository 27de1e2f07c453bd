/*
 * Keeps graph points in a timestamp-ordered set, paired with an increment that starts at its
 * default.
 */
package velrato.android.common.presentation.progress.detail.model.graph

import velrato.android.common.presentation.widget.picker.Increment
import java.util.TreeSet

/**
 * Contains the graph entries sorted by time, with at most one entry per day.
 */
class GraphDayEntries {

    val entries: TreeSet<GraphEntry>
    var increment: Increment

    init {
        increment = Increment.createDefault()
        // Same-day entries compare as equal, so adding a second one for a day leaves the set
        // unchanged; other days sort ascending by millis.
        entries = TreeSet(Comparator { entry1, entry2 ->
            val timestamp1 = entry1.timestamp
            val timestamp2 = entry2.timestamp

            if (timestamp1.isSameDay(timestamp2)) {
                0
            } else if (timestamp1.timeInMillis > timestamp2.timeInMillis) {
                1
            } else {
                -1
            }
        })
    }

    fun isEmpty(): Boolean {
        return entries.size == 0
    }
}
