/*
 * Row holder for the activity history graph; its constructor fills the primary color and the
 * activity history bus from the component found through its view, so both are set before any other
 * code can read them.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus

import javax.inject.Inject

class ActivityHistoryGraphItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var activityHistoryBus: ActivityHistoryBus

    init {
        InjectorActivityUI.getViewComponent(view).injectActivityHistoryGraphItemViewHolder(this)
    }

    /**
     * Inner, so each instance is tied to the holder that created it and carries only the clicked
     * adapter position.
     */
    inner class GraphItemClicked(val adapterPosition: Int)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
