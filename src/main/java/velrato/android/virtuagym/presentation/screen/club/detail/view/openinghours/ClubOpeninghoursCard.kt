/*
 * Builds a weekly opening-hours table of seven rows inside a card, plus an optional notes row.
 * setData clears the group view and adds one row per opening period, in the order given. It then
 * inserts an empty row for each weekday that no period covered, and finally appends the notes.
 * Each row gets the localized weekday name, the formatted time text and whether that day is today.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailOpeningHours
import velrato.android.virtuagym.pro.sportgooi.R

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class ClubOpeninghoursCard(context: Context, attributeSet: AttributeSet) : BaseCardView(context, attributeSet) {

    private fun setOpeningHours(item: ClubOpeninghoursItem) {
        // The group must already be in the card's views when this runs, since the lookup goes by
        // id.
        val groupview = findViewById<ClubDetailOpeningHours>(R.id.club_opening_hours)
        val openingPeriods = item.openingPeriods
        val openingNotes = item.openingNotes

        // Clearing first lets a repeated setData rebuild the table instead of adding rows to the
        // old ones.
        groupview.removeAllViews()

        val locale = Locale.getDefault()
        val symbols = DateFormatSymbols(locale)
        // weekdays is indexed by Calendar day number, from Sunday at 1 to Saturday at 7, with an
        // empty string at index 0 that the loop below skips.
        val dayNames = symbols.weekdays

        var dayIndex = 0
        while (dayIndex < dayNames.size) {
            if (dayNames[dayIndex] != null && dayNames[dayIndex].isNotEmpty()) {
                // Only the first letter is capitalized, so a lowercase locale name such as "lundi"
                // becomes "Lundi".
                dayNames[dayIndex] = dayNames[dayIndex][0].toUpperCase() + dayNames[dayIndex].substring(1)
            }
            dayIndex++
        }

        val filledDays = ArrayList<Int>()
        for (period in openingPeriods.indices) {
            val viewItem = LayoutInflater.from(groupview.getContext()).inflate(R.layout.widget_club_detail_opening_hours_item, groupview, false)

            val dayOfWeek = openingPeriods[period].dayOfWeek
            val timeString: String
            // A period whose start equals its end is shown as open around the clock rather than as
            // time ranges.
            if (openingPeriods[period].isStartEqualToEnd()) {
                timeString = groupview.getResources().getString(R.string.clubinfo_opening_hours_open24h)
            } else {
                val sb = StringBuilder()
                val size = openingPeriods[period].timeRanges.size
                for (timeRange in 0 until size) {
                    val range = openingPeriods[period].timeRanges[timeRange]
                    var endTime = groupview.formatTime(range.end)
                    // In 24-hour format, a range ending at midnight reads "18:00 - 24:00" rather
                    // than "18:00 - 00:00".
                    if (endTime.contains("00:00") && DateFormat.is24HourFormat(groupview.getContext())) {
                        endTime = endTime.replace("00:00", "24:00")
                    }

                    val prettyTime = String.format("%s - %s", groupview.formatTime(range!!.start), endTime)
                    sb.append(prettyTime)

                    // Ranges go one per line, with no newline after the last.
                    if (timeRange < openingPeriods[period].timeRanges.size - 1) {
                        sb.append("\n")
                    }
                }
                timeString = sb.toString()
            }

            // Convert to Calendar's day numbering, in which Sunday is 1
            var dayNumber = dayOfWeek
            // Here 7 stands for Sunday and the other values shift up by one, so 1 becomes 2,
            // Calendar's Monday.
            if (dayOfWeek == 7) {
                dayNumber = 1
            } else {
                dayNumber++
            }

            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == dayNumber

            val viewHolder = groupview.OpeningHoursViewHolder(viewItem)
            viewHolder!!.bind(dayNames[dayNumber], timeString, today, false)

            // Recording the Calendar numbers lets the next loop find the days that have no period.
            filledDays.add(dayNumber)

            groupview.addView(viewItem)
        }

        // Take periods for Monday to Friday only. Sunday (1) is appended first, then Saturday (7)
        // goes in at index 5, ahead of it, giving Monday through Sunday.
        for (day in 1..7) {
            if (!filledDays.contains(day)) {
                // We don't have a period for this day defined, so we just insert an empty row.
                val viewItem = LayoutInflater.from(groupview.getContext()).inflate(R.layout.widget_club_detail_opening_hours_item, groupview, false)
                val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == day

                val viewHolder = groupview.OpeningHoursViewHolder(viewItem)
                viewHolder!!.bind(dayNames[day], "", today, true)

                // Rows start on Monday; Sunday's index of -1 appends it at the end
                groupview.addView(viewItem, day - 2)
            }
        }

        // TextUtils.isEmpty is true for both null and "", so the notes row appears only for
        // non-empty notes.
        if (!TextUtils.isEmpty(openingNotes)) {
            val openingHoursNotesTextView = LayoutInflater.from(groupview.getContext()).inflate(R.layout.widget_club_detail_opening_notes, groupview, false) as TextView
            openingHoursNotesTextView.text = openingNotes
            groupview.addView(openingHoursNotesTextView)
        }
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectClubOpeninghoursCard(this)
    }

    override fun shouldShowCard(): Boolean {
        return true
    }

    override fun updateContent() {
    }

    override fun onContentShown() {
        val view = View.inflate(getContext(), R.layout.view_holder_club_opening_hours_item, null)
        setContentView(view)

        setTitle(getResources().getString(R.string.clubinfo_opening_hours))
    }

    fun setData(item: ClubOpeninghoursItem) {
        setOpeningHours(item)
    }

}
