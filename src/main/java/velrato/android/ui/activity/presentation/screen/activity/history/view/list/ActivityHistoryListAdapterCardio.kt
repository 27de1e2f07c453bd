/*
 * Adapter for cardio history that creates cardio row holders for the shared list layout.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.View

class ActivityHistoryListAdapterCardio : ActivityHistoryListAdapter() {
    override fun createViewHolder(view: View): ActivityHistoryListItemViewHolder {
        return ActivityHistoryListItemCardioViewHolder(view)
    }
}
