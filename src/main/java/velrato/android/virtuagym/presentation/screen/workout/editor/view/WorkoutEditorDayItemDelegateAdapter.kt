/*
 * Delegate for numbered day cells. Creation inflates the day layout, and binding stores the item
 * on the holder, sets the number and a click listener, then styles the cell by selection. A
 * selected day gets white text on a solid accent square, and an unselected day gets the primary
 * text color and a bordered drawable stroked in the accent color.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.clicks.ViewClickListener
import app.dispatch.TextColorHelper

import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.toPixels
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.image.SquareImageView
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutEditorDayItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WorkoutEditorDayItemViewHolder(parent.inflate(R.layout.view_holder_workout_editor_day))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val holder = holder as WorkoutEditorDayItemViewHolder
        val dayItem = item as WorkoutEditorDayListItem

        // Kept on the holder so code that reaches the holder can tell which day it shows.
        holder.item = dayItem

        holder.itemView.findViewById<RelativeLayout>(R.id.container).setOnClickListener(ViewClickListener(holder))
        holder.itemView.findViewById<TextView>(R.id.number).text = dayItem.dayNumber.toString()

        // Both branches set the text color and background on every bind, so a recycled holder
        // never keeps the other state's look.
        if (dayItem.selected) {
            holder.itemView.findViewById<TextView>(R.id.number).setTextColor(Color.WHITE)
            holder.itemView.findViewById<SquareImageView>(R.id.color_background)
                .setBackgroundColor(
                    holder.accentColor.colorValue
                )
        } else {
            val numberView = holder.itemView.findViewById<TextView>(R.id.number)
            TextColorHelper.applyTextColor(holder.itemView, R.color.fg_text_primary, numberView)
            // Resetting the border drawable replaces any solid color left from an earlier selected
            // bind, and the stroke is then set on that drawable, which must be a GradientDrawable.
            holder.itemView.findViewById<SquareImageView>(R.id.color_background)
                .setBackgroundResource(
                    R.drawable.workout_editor_day_border
                )
            (holder.itemView.findViewById<SquareImageView>(R.id.color_background).background as GradientDrawable)
                .setStroke(1.toPixels(holder.itemView.context), holder.accentColor.colorValue)
        }
    }
}
