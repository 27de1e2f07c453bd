package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Bare holder with no fields; binding reads views from itemView.
 */
class ScheduleHeaderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
