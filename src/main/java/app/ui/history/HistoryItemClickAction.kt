/*
 * Keeps the history graph and list aligned after a click in either one by scrolling both to
 * matching positions. Kind picks which click event type the incoming object is cast to.
 */
package app.ui.history

import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import rx.functions.Action1

class HistoryItemClickAction(
    val activity: ActivityHistoryActivity,
    val kind: Int
): Action1<Any> {

    override fun call(obj: Any) {
        with(activity) {

            when(kind) {

                // The graph and list run in opposite order. Graph position p pairs with list
                // position listAdapter.itemCount - 1 - p, so with 10 items graph item 2 pairs with
                // list item 7.
                GRAPH_KIND -> (obj as ActivityHistoryGraphItemViewHolder.GraphItemClicked).let {
                    scrollListsTo(
                        it.adapterPosition,
                        listAdapter.itemCount - 1 - it.adapterPosition
                    )
                }

                else -> (obj as ActivityHistoryListItemViewHolder.ListItemClicked).let {
                    // This is the same mirroring in reverse, measured against the graph adapter's
                    // count. Any kind other than GRAPH_KIND expects a ListItemClicked, and any
                    // other object throws ClassCastException.
                    scrollListsTo(
                        graphAdapter.itemCount - 1 - it.adapterPosition,
                        it.adapterPosition
                    )
                }
            }
        }
    }

    internal companion object {
        const val GRAPH_KIND = 0
    }
}
