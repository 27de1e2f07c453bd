/*
 * Base for one plotted history entry: it wraps an ActivityHistoryItem, and subclasses give a label
 * and a number for each metric index.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem

abstract class ActivityHistoryGraphItem(val historyItem: ActivityHistoryItem) {

    abstract fun getLabel(index: Int): String

    abstract fun getValue(index: Int): Float
}
