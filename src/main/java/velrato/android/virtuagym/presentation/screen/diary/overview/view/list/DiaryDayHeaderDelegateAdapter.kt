/*
 * Binds the sticky day header rows of the diary list, showing a two-letter weekday and a two-digit
 * day of month. Each holder gets its accent color injected when it is created, and bind then sets
 * text, colors, the click handler and alpha again on every reuse. Clicks go to the shared
 * listener.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.DecimalFormat
import javax.inject.Inject

class DiaryDayHeaderDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_diary_sticky_header)
        return ViewHolder(view, listener)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).item = item as DiaryHeaderItem
        val weekDayString = DateUtils.getDayOfWeekString(holder.item.timestamp.dayOfWeek, DateUtils.LENGTH_LONG)
        // Show only the first two letters of the day name
        holder.itemView.findViewById<TextView>(R.id.day_of_week).text = weekDayString.substring(0, 2)
        // "00" pads to two digits, so day 7 shows as "07" and day 23 as "23".
        val numberFormat = DecimalFormat("00")
        holder.itemView.findViewById<TextView>(R.id.number_of_month).text = numberFormat.format(holder.item.timestamp.dayOfMonth)

        // Today's date uses the accent color for both labels; other days fall back to the
        // secondary and primary text colors.
        if (holder.item.timestamp.isToday) {
            holder.itemView.findViewById<TextView>(R.id.day_of_week).setTextColor(holder.accentColor.getColorValue())
            holder.itemView.findViewById<TextView>(R.id.number_of_month).setTextColor(holder.accentColor.getColorValue())
        } else {
            holder.itemView.findViewById<TextView>(R.id.day_of_week).setTextColor(holder.itemView.resources.getColor(R.color.fg_text_secondary))
            holder.itemView.findViewById<TextView>(R.id.number_of_month).setTextColor(holder.itemView.resources.getColor(R.color.fg_text_primary))
        }
        // The handler reads holder.item when the click happens, so a recycled holder reports the
        // item it was bound to most recently.
        holder.itemView.findViewById<ConstraintLayout>(R.id.header).onClick {
            holder.listener.onItemClick(holder.item)
        }
        // Alpha is reset on every bind because a recycled holder may still be faded to 0 from an
        // earlier selected item.
        holder.itemView.findViewById<TextView>(R.id.day_of_week).alpha = 1.0f
        holder.itemView.findViewById<TextView>(R.id.number_of_month).alpha = 1.0f
        // A selected header fades both labels to alpha 0 over 500 ms, and the end actions set the
        // same text again.
        if (holder.item.isSelected) {
            holder.itemView.findViewById<TextView>(R.id.day_of_week).animate().alpha(0f).withEndAction(Runnable { holder.itemView.findViewById<TextView>(R.id.day_of_week).setText(weekDayString.substring(0, 2)) }).setDuration(500)
            holder.itemView.findViewById<TextView>(R.id.number_of_month).animate().alpha(0f).withEndAction(Runnable { holder.itemView.findViewById<TextView>(R.id.number_of_month).setText(numberFormat.format(holder.item.timestamp.dayOfMonth)) }).setDuration(500)
        }
    }

    class ViewHolder(view: View, val listener: DiaryAdapter.Listener) : RecyclerView.ViewHolder(view) {

        /**
         * Set in bindViewHolder; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: DiaryHeaderItem
        @Inject lateinit var accentColor: AccentColor

        /**
         * Injecting in init makes accentColor available before any bind runs.
         */
        init {
            val injector = Injector
            injector.getViewComponent(view).injectDiaryDayHeaderViewHolder(this)
        }

        companion object {
            const val defaultPosition = 0
        }
    }

}
