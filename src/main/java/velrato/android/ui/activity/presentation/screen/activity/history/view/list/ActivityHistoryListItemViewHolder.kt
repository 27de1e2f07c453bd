/*
 * Base for history row holders. On construction it injects the primary color and the history bus
 * from its view's component, which the adapter then reads for the colors of the selected row.
 * Subclasses put their own content in the activity card and fill it from TypeData in bind.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus

import javax.inject.Inject

abstract class ActivityHistoryListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var activityHistoryBus: ActivityHistoryBus

    init {
        InjectorActivityUI.getViewComponent(itemView).injectActivityHistoryListItemViewHolder(this)
    }

    /**
     * Called from the adapter's onBindViewHolder after the shared fields are set; implementations
     * cast typeData to their own type.
     */
    abstract fun bind(typeData: ActivityHistoryItem.TypeData)

    /**
     * Inner, so each instance belongs to the holder that created it and carries the clicked
     * adapter position.
     */
    inner class ListItemClicked(val adapterPosition: Int)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
