/*
 * Resets history view state when run. LIST_KIND clears the list selection and redraws the list,
 * while any other kind only stops graph animation.
 */
package app.ui.history

import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity

class HistoryUpdateRunnable(
    val activity: ActivityHistoryActivity,
    val kind: Int
) : Runnable {

    override fun run() = with(activity) {

        when (kind) {

            // -1 clears the list selection.
            LIST_KIND ->  listAdapter.run {
                selectedPosition = -1
                notifyDataSetChanged()
            }

            else -> {
                // Every kind other than 0 ends up here, and the list is left as it is.
                graphAdapter.isAnimated = false
            }
        }
    }

    internal companion object {
        const val LIST_KIND = 0
    }
}
