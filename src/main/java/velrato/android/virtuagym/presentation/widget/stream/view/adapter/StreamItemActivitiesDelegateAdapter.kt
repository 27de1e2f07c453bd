/*
 * Creates and binds stream rows for social updates that carry activity previews. Each bind
 * inflates fresh content and turns the previews into an in-memory cursor.
 * StreamItemActivitiesListItemAdapter renders one view per cursor row, and those views are copied
 * into the done activities container. When item clicks are enabled, the list stops at three rows
 * and a footer states how many more there are; otherwise every preview is listed and the footer is
 * hidden.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.database.MatrixCursor
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_stream_activities_view.view.*

class StreamItemActivitiesDelegateAdapter(val itemCount: () -> Int) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_stream_item_base)
        return StreamItemActivitiesViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        (viewHolder as StreamItemActivitiesViewHolder).bind(item as StreamItem)
    }

    companion object {}

    inner class StreamItemActivitiesViewHolder(view: View) : StreamItemBaseViewHolder(view) {

        private lateinit var adapter: StreamItemActivitiesListItemAdapter

        override fun bind(item: StreamItem) {
            // The base bind goes first, and the code below reads streamItem from the base holder.
            super.bind(item)
            
            val contentView = View.inflate(itemView.context, R.layout.widget_stream_activities_view, null)
            setContentView(contentView)

            // BUILD A CURSOR BASED ON THE ACTIVITY PREVIEWS
            val activityPreviews = streamItem.socialUpdate.activityPreviews
            // The flag that enables item clicks also caps the list at three rows and, further
            // down, turns on the footer.
            val showOnlyThreeActivities = streamItem.enableItemClick
            // These column names must match the ones StreamItemActivitiesListItemAdapter looks up,
            // since it uses getColumnIndexOrThrow for most of them.
            val activityCursor = MatrixCursor(arrayOf(
                    "_id",
                    "actinstid",
                    "actdefid",
                    "thumbnail",
                    "thumbnail_female",
                    "name",
                    "activitytype",
                    ActivityTable.reps,
                    ActivityTable.duration,
                    ActivityTable.steps))
            for ((index, activityPreview) in activityPreviews.withIndex()) {

                // We only want to show the 3 first activities in case we can show more
                if (index >= 3 && showOnlyThreeActivities) {
                    break
                }

                // Only the type "cardio" maps to 0; every other value, null included, maps to 1,
                // which the list adapter renders as a set count.
                val activityType = if (activityPreview.type == "cardio") 0 else 1

                // The row index serves as both _id and instance id. The reps column holds the
                // number of comma-separated entries: "10,10,8" gives 3, "10,10," gives 2 once the
                // trailing empty piece is dropped, and an empty string gives 0.
                activityCursor.addRow(arrayOf(
                        index as Any,
                        index as Any,
                        activityPreview.actId as Any,
                        activityPreview.thumb as Any,
                        activityPreview.thumbFemale as Any,
                        activityPreview.name as Any,
                        activityType as Any,
                        if (activityPreview.reps.isNotEmpty()) activityPreview.reps.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size else 0,
                        activityPreview.duration as Any,
                        activityPreview.steps as Any))
            }

            adapter = StreamItemActivitiesListItemAdapter(itemView.context, null, 0)
            adapter.swapCursor(activityCursor)
            val views = ArrayList<View>()
            // Each row is built without a recycled view, and the last row hides its divider so the
            // list has no trailing line.
            for (i in 0..adapter.count - 1) {
                val view = adapter.getView(i, null, itemView.done_activities_list)
                if (i == adapter.count - 1) {
                    view.findViewById<View>(R.id.divider).hide()
                }

                views.add(view)
            }
            // The container is cleared only after every row is built and is then refilled, so rows
            // from an earlier bind of this holder do not pile up.
            itemView.done_activities_list.removeAllViews()
            for (view in views) {
                itemView.done_activities_list.addView(view)
            }

            // SHOW THE -- AND MORE -- BIT
            val activitiesSnapshot = streamItem.socialUpdate.activityPreviews
            val enableItemClick = streamItem.enableItemClick
            if (activitiesSnapshot.size > 3 && enableItemClick) {
                itemView.more_divider.show()
                itemView.more_activities_text.show()
                itemView.more_icon.show()
                // With five previews and clicks enabled, three rows are shown and the footer uses
                // the plural for 2.
                val numberOfExtraActivities = activitiesSnapshot.size - 3
                itemView.more_activities_text.text = itemView.resources.getQuantityString(R.plurals.social_update_more_activities, numberOfExtraActivities, numberOfExtraActivities)
            } else {
                itemView.more_divider.hide()
                itemView.more_activities_text.hide()
                itemView.more_icon.hide()
            }
            
            // Passes the stream's current item count, read through the provider that StreamAdapter
            // supplies.
            updateBottomShadow(itemCount())
        }
    }
}
