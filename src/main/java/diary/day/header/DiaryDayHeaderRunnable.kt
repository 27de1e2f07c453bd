package diary.day.header

import android.widget.TextView
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderDelegateAdapter
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Kind 0 fades in the day of the week, kind 1 the number of the month,
 * any other kind clears the selection of the header item.
 */
class DiaryDayHeaderRunnable(
    @JvmField val viewHolder: DiaryDayHeaderDelegateAdapter.ViewHolder,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 runs kind 2 when its fade ends, so the header stays selected until the day of
            // the week is fully visible.
            0 -> viewHolder.itemView.findViewById<TextView>(R.id.day_of_week).animate().alpha(1f).withEndAction(DiaryDayHeaderRunnable(viewHolder, 2))
                .setDuration(500)
            // This fade has no end action, so it never clears the selection itself.
            1 -> viewHolder.itemView.findViewById<TextView>(R.id.number_of_month).animate().alpha(1f).setDuration(500)
            else -> viewHolder.item.isSelected = false
        }
    }
}
