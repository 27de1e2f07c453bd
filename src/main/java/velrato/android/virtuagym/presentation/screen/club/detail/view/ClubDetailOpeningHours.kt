/*
 * Formats opening times in the device's 12-hour or 24-hour style and fills one day row per
 * OpeningHoursViewHolder, highlighting today and marking closed days. The holder is an inner
 * class, so it reads colors and strings through the enclosing layout's context and resources.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view

import android.content.Context
import android.graphics.Typeface
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import velrato.android.virtuagym.pro.sportgooi.R

import java.util.Calendar
import java.util.Locale

class ClubDetailOpeningHours(val mContext: Context, attrs: AttributeSet) : LinearLayout(mContext, attrs) {

    /**
     * Uses Locale.ENGLISH so the digits and the AM/PM marker do not change with the device
     * language. For 13:05 the 24-hour form is 13:05. The 12-hour form reads HOUR as 1 and gives
     * 01:05 PM, while 00:30 has HOUR 0, shown as 12, giving 12:30 AM.
     */
    fun formatTime(time: Calendar): String {
        val is24h = DateFormat.is24HourFormat(mContext)

        if (is24h) {
            val format = "%02d:%02d"
            return format.format(Locale.ENGLISH, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
        } else {
            val format = "%02d:%02d %s"
            return format.format(
                Locale.ENGLISH,
                if (time.get(Calendar.HOUR) == 0) 12 else time.get(Calendar.HOUR),
                time.get(Calendar.MINUTE),
                if (time.get(Calendar.AM_PM) == Calendar.PM) "PM" else "AM"
            )
        }
    }

    inner class OpeningHoursViewHolder(val view: View) {

        /**
         * Today's row is drawn bold in the primary color and keeps dayOpeningHours even when
         * isClosed is true, because the closed branch runs only for other days. For any other
         * closed day, the hours text is replaced by the closed string in the tertiary color.
         */
        fun bind(dayName: String, dayOpeningHours: String, isToday: Boolean, isClosed: Boolean) {
            view.findViewById<TextView>(R.id.week_day).text = dayName
            view.findViewById<TextView>(R.id.opening_hours).text = dayOpeningHours

            if (isToday) {
                view.findViewById<TextView>(R.id.week_day).setTypeface(view.findViewById<TextView>(R.id.week_day).typeface, Typeface.BOLD)
                view.findViewById<TextView>(R.id.opening_hours).setTypeface(view.findViewById<TextView>(R.id.opening_hours).typeface, Typeface.BOLD)
                view.findViewById<TextView>(R.id.week_day).setTextColor(ContextCompat.getColor(context, R.color.fg_text_primary))
                view.findViewById<TextView>(R.id.opening_hours).setTextColor(ContextCompat.getColor(context, R.color.fg_text_primary))
            } else if (isClosed) {
                view.findViewById<TextView>(R.id.opening_hours).text = resources.getString(R.string.closed)
                view.findViewById<TextView>(R.id.opening_hours).setTextColor(ContextCompat.getColor(context, R.color.fg_text_tertiary))
            }
        }
    }
}
