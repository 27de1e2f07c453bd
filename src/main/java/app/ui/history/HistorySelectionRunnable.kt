package app.ui.history

import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity

/**
 * kind is not read; position goes straight to the list adapter.
 */
class HistorySelectionRunnable(
    val activity: ActivityHistoryActivity,
    val position: Int,
    val kind: Int
): Runnable {

    // Every kind selects the position in the list adapter.
    override fun run() = with(activity) {

        listAdapter.run {
            // Setting the position and notifying redraws the highlighted row.
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
