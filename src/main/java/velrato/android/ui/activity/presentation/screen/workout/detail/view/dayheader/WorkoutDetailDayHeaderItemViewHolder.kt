/*
 * Plain holder for day header rows; the delegate looks up its views.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.dayheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WorkoutDetailDayHeaderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
