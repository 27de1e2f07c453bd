/*
 * Delegate for the add-day cell. Creation inflates the add-day layout into a
 * WorkoutEditorAddDayItemViewHolder, and binding makes the colored square clickable and outlines
 * it in the accent color.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.clicks.ViewClickListener

import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.toPixels
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.image.SquareImageView
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutEditorAddDayItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WorkoutEditorAddDayItemViewHolder(parent.inflate(R.layout.view_holder_workout_editor_add_day))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val holder = holder as WorkoutEditorAddDayItemViewHolder
        // The listener wraps the holder, and the item is not read because this cell carries no
        // data. The cast on the next statement needs color_background's background to be a
        // GradientDrawable, or bind throws.
        holder.itemView.findViewById<SquareImageView>(R.id.color_background).setOnClickListener(ViewClickListener(holder))
        (holder.itemView.findViewById<SquareImageView>(R.id.color_background).background as GradientDrawable).setStroke(
            1.toPixels(holder.itemView.context),
            holder.accentColor.colorValue
        )
    }
}
