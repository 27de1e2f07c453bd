/*
 * Binds one scheduled event into a list row and sends row taps to an EventItemListener.
 * createViewHolder inflates the row and hands the listener to a ScheduleEventItemViewHolder, whose
 * injected imageLoader bindViewHolder then uses for the event and instructor images.
 * bindViewHolder fills the title, time, instructor and participant views from the item and sets
 * show/hide and alpha in both directions, because RecyclerView reuses holders and would otherwise
 * keep the last item's state. The participant line is picked by a fixed order of checks on the
 * current time, join status, waiting list and capacity.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import imageloading.getImageBuilder
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.RoundedCornersImageView
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.pro.sportgooi.R

class ScheduleEventItemDeletegateAdapter(private val listener: ScheduleEventItemViewHolder.EventItemListener) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.inflate(R.layout.view_holder_schedule_event_item)
        return ScheduleEventItemViewHolder(v, listener)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw if this adapter is handed another holder or item type, so it must only
        // be registered for ScheduleEventItem rows.
        val scheduleEventItemViewHolder = holder as ScheduleEventItemViewHolder
        val scheduleEventItem = item as ScheduleEventItem
        val currentEventItem = item.event
        val itemView = scheduleEventItemViewHolder.itemView
        // The click handler goes on itemView itself, the row.
        val view = itemView

        view.onClick {
            scheduleEventItemViewHolder.listener.onEventItemClicked(scheduleEventItem)
        }

        // The value of activityDescription is used as the image path; null or empty sets the
        // fallback drawable directly instead of starting a load.
        val imageUrl = currentEventItem.activityDescription
        if (!imageUrl.isNullOrEmpty()) {
            with(scheduleEventItemViewHolder.imageLoader.getImageBuilder(
                    imageUrl,
                    ImageQualityPath.SCHEDULE_STILL_600_600,
                    R.drawable.event_fallback_image)) {
                into(itemView.findViewById<RoundedCornersImageView>(R.id.event_image))
            }
        } else {
            itemView.findViewById<RoundedCornersImageView>(R.id.event_image).setImageResource(R.drawable.event_fallback_image)
        }

        itemView.findViewById<TextView>(R.id.event_title).text = currentEventItem.activityName

        // Fetch the time format of the device
        val context = itemView.context
        // getTimeFormat follows the device's 12/24-hour setting, so the same start shows as "6:30
        // PM" or "18:30".
        val timeFormat = DateFormat.getTimeFormat(context)
        val eventDuration = context.getString(R.string.duration_minute_short, currentEventItem.getDuration().totalMinutes)
        val eventTime = timeFormat.format(currentEventItem.eventStart.toDate())

        // Start time and duration are joined by a bullet, giving for example "18:30 • " followed
        // by the formatted minute string.
        itemView.findViewById<TextView>(R.id.event_duration).text = "$eventTime \u2022 $eventDuration"

        // Zero instructors leave this empty, which hides the view below; two or more show one
        // shared string instead of any name.
        var instructorName = ""
        if (currentEventItem.instructors.size > 1) {
            instructorName = itemView.resources.getString(R.string.multiple_instructors)
        } else if (currentEventItem.instructors.size == 1) {
            instructorName = currentEventItem.instructors.first().name
        }

        itemView.findViewById<TextView>(R.id.event_instructor).text = instructorName

        if (instructorName.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.event_instructor).show()
        } else {
            itemView.findViewById<TextView>(R.id.event_instructor).hide()
        }

        // The overlay always shows the first instructor's picture, even when several instructors
        // were summarised by the multiple_instructors text.
        if (currentEventItem.hasInstructorImage && currentEventItem.instructors.isNotEmpty()) {
            val instructor = currentEventItem.instructors.first()
            val instructorImageUrl = instructor.picture

            with(scheduleEventItemViewHolder.imageLoader.getImageBuilder(
                    instructorImageUrl,
                    ImageQualityPath.PROFILE_PICTURE_THUMB_220_220,
                    R.drawable.ic_gender_neutral)) {
                into(itemView.findViewById<RoundedImageView>(R.id.instructor_image))
            }

            itemView.findViewById<ConstraintLayout>(R.id.instructor_overlay).show()
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.instructor_overlay).hide()
        }

        val maxAttendees = currentEventItem.maxAttendees
        // Counts as full only when a positive limit exists and attendees reach or exceed it.
        val fullyBooked = maxAttendees != null && currentEventItem.attendees >= maxAttendees && maxAttendees > 0
        val currentTimeInSeconds = Timestamp.factory.now().timeInSeconds

        val isCompleted = currentTimeInSeconds > currentEventItem.eventEnd.timeInSeconds
        // Both comparisons are strict, so at exactly the start or end second the event is neither
        // in progress nor completed and falls through to the later checks.
        val isInProgress = currentTimeInSeconds > currentEventItem.eventStart.timeInSeconds && currentTimeInSeconds < currentEventItem.eventEnd.timeInSeconds

        var participantText = ""
        var participantTextColor = R.color.fg_text_secondary

        // Checked in this order, so time status wins over joined, joined wins over the
        // waiting-list text, and capacity text comes last.
        if (isInProgress) {
            participantText = itemView.resources.getString(R.string.in_progress)
            participantTextColor = R.color.info
        } else if (isCompleted) {
            participantText = itemView.resources.getString(R.string.completed)
        } else if (currentEventItem.joined) {
            participantText = itemView.resources.getString(R.string.joined)
            participantTextColor = R.color.positive
        } else if (!currentEventItem.canJoinWaitingList) {
            // With no waiting list to join, a full event shows the on_waiting_list text and an
            // open one shows spot_available, both in the warning colour.
            participantText = if (fullyBooked) {
                itemView.resources.getString(R.string.on_waiting_list)
            } else {
                itemView.resources.getString(R.string.spot_available)
            }
            participantTextColor = R.color.warning
        } else if (!fullyBooked) {
            // With a limit and 12 of 20 attendees this gives "12/20 " plus the participants string
            // lowercased in Language's locale; without a limit the text stays empty and the view
            // is hidden.
            if (currentEventItem.hasAttendeeLimit()) {
                participantText = "${currentEventItem.attendees}/${currentEventItem.maxAttendees} ${itemView.resources.getString(R.string.participants)
                    .toLowerCase(Language.getLocale())}"
            }
        } else {
            participantText = itemView.resources.getString(R.string.full)
            participantTextColor = R.color.error
        }

        itemView.findViewById<TextView>(R.id.event_participants).text = participantText
        itemView.findViewById<TextView>(R.id.event_participants).setTextColor(ContextCompat.getColor(itemView.context, participantTextColor))

        if (participantText.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.event_participants).show()
        } else {
            itemView.findViewById<TextView>(R.id.event_participants).hide()
        }

        // Completed rows fade every direct child of root_view to 0.3; the else branch restores 1
        // for reused rows.
        if (isCompleted) {
            itemView.findViewById<ConstraintLayout>(R.id.root_view).children.forEach {
                it.alpha = 0.3f
            }
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.root_view).children.forEach {
                it.alpha = 1f
            }
        }
    }
}
