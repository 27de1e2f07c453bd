/*
 * Adapter for strength history that creates strength row holders for the shared list layout.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.View

class ActivityHistoryListAdapterStrength : ActivityHistoryListAdapter() {
    override fun createViewHolder(view: View): ActivityHistoryListItemViewHolder {
        return ActivityHistoryListItemStrengthViewHolder(view)
    }
}
