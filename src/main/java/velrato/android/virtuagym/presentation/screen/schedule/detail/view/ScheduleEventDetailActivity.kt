/*
 * Shows one schedule event and routes its booking actions through ScheduleEventDetailPresenter,
 * which reports back through the View methods here. onCreate injects dependencies, tints the
 * loaders and join button with the accent colour, attaches this activity as the presenter's view,
 * wires the buttons, shows any event passed in the intent at once and then always asks the
 * presenter to load fresh details. Results arrive through showScheduleEvent, onFlowCompleted,
 * showError and showNoNetwork, and each of these hides the loaders first. Views are shown and
 * hidden through setShown, so hidden parts take no space.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.CalendarContract
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import imageloading.getImageBuilder
import kotlinx.android.synthetic.main.activity_schedule_event_detail.*
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenterCancelEventClosure
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenterJoinWaitinglistClosure
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Detail screen of one class (schedule event): what, when, where and who, and the buttons to book,
 * cancel, or join and leave the waiting list. Started with the event itself, or with its guid
 * (from a reminder notification or a deep link), together with the club id.
 */
class ScheduleEventDetailActivity : BaseActivity(), ScheduleEventDetailPresenter.View {

    /**
     * Intent extra keys. The first newIntent writes both the event and its eventId as guid, so the
     * screen can draw the cached event and still reload it by guid.
     */
    companion object {
        private const val EXTRA_EVENT = "extra_schedule_event"
        private const val EXTRA_EVENT_GUID = "extra_schedule_event_guid"
        private const val EXTRA_CLUB_ID = "extra_club_id"
        private const val EXTRA_SCHEDULE_NAME = "extra_schedule_name"
        private const val EXTRA_CLASS_TIMESTAMP = "extra_schedule_class_timestamp"

        /**
         * The event travels serialized in the intent; onCreate reads it back with
         * getSerializableExtra.
         */
        @JvmStatic
        fun newIntent(context: Context, event: ScheduleEvent, clubId: Long, scheduleName: String?): Intent =
            Intent(context, ScheduleEventDetailActivity::class.java)
                .putExtra(EXTRA_EVENT, event)
                .putExtra(EXTRA_EVENT_GUID, event.eventId)
                .putExtra(EXTRA_CLUB_ID, clubId)
                .putExtra(EXTRA_SCHEDULE_NAME, scheduleName)

        /**
         * With only a guid, no event is shown until the presenter's load reports back.
         */
        @JvmStatic
        fun newIntent(context: Context, eventGuid: String, clubId: Long): Intent =
            Intent(context, ScheduleEventDetailActivity::class.java)
                .putExtra(EXTRA_EVENT_GUID, eventGuid)
                .putExtra(EXTRA_CLUB_ID, clubId)

        /**
         * Opens an event of the user's own club; the club id is filled in when the screen starts.
         */
        @JvmStatic
        fun buildIntent(context: Context, scheduleEventId: String, scheduleClassTimestamp: Long): Intent =
            Intent(context, ScheduleEventDetailActivity::class.java)
                .putExtra(EXTRA_EVENT_GUID, scheduleEventId)
                .putExtra(EXTRA_CLASS_TIMESTAMP, scheduleClassTimestamp)
    }

    /**
     * Holds the event state; scheduleEvent below reads it from here, so view and presenter share
     * one copy.
     */
    @Inject
    lateinit var presenter: ScheduleEventDetailPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var dialogFactory: DialogFactory

    /** Tints the loaders and the booking button in the club's brand colour. */
    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Returns the club id extra, falling back to the user's club id when the intent has none, as
     * with intents from buildIntent. It reads userDetails, so it must not run before injection in
     * onCreate.
     */
    override val eventId: Long
        get() = intent.getLongExtra(EXTRA_CLUB_ID, userDetails.clubId)

    /**
     * An intent without a guid yields an empty string, not null.
     */
    override val eventGuid: String
        get() = intent.getStringExtra(EXTRA_EVENT_GUID) ?: ""

    override val scheduleEvent: ScheduleEvent?
        get() = presenter.scheduleEvent

    /**
     * confirmCancel passes a null reason on as an empty string.
     */
    override var cancelReason: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_event_detail)
        // Injection comes after setContentView and before accentColor and presenter are used a few
        // lines below.
        Injector.getActivityComponent(this).injectScheduleEventDetailActivity(this)

        setSupportActionBar(event_detail_toolbar)
        displayBackArrow(event_detail_toolbar)
        // The subtitle is set only when the opener passed a schedule name.
        intent.getStringExtra(EXTRA_SCHEDULE_NAME)?.let { event_detail_toolbar.subtitle = it }
        val accent = ColorStateList.valueOf(accentColor.getColorValue())
        event_detail_loader.indeterminateTintList = accent
        event_detail_booking_loader.indeterminateTintList = accent
        ViewCompat.setBackgroundTintList(event_detail_join, accent)

        // The view is attached before any listener can fire and before loadEventDetails, so
        // presenter callbacks always have a target.
        presenter.view = this

        event_detail_join.setOnClickListener { presenter.bookEvent() }
        event_detail_waitinglist.setOnClickListener {
            // Joining the waiting list runs as an EVENT_BOOKED flow, so onFlowCompleted shows the
            // booked message for it too.
            presenter.executeRequest(Flow.EVENT_BOOKED, ScheduleEventDetailPresenterJoinWaitinglistClosure(presenter))
        }
        event_detail_leave_waitinglist.setOnClickListener(ScheduleEventDetailActivityInitLeaveWaitingListButtonClosure(this))
        event_detail_cancel.setOnClickListener { confirmCancel() }
        event_detail_calendar.setOnClickListener { addToCalendar() }
        event_detail_retry.setOnClickListener { presenter.loadEventDetails() }

        // Null when the intent carries only a guid; otherwise the cached event is drawn before the
        // reload on the next lines replaces it.
        val event = intent.getSerializableExtra(EXTRA_EVENT) as ScheduleEvent?
        if (event != null) {
            presenter.scheduleEvent = event
            showScheduleEvent(event)
        }
        presenter.loadEventDetails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 33: the COVID-19 confirmation screen was confirmed, so booking continues.
        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            // The presenter's bookingPending flag is set before bookEvent runs again.
            presenter.bookingPending = true
            presenter.bookEvent()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, so the result set in showScheduleEvent goes back to
        // the caller.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only OK starts the cancel flow; the dialog's cancel button just cancels the dialog.
     */
    private fun confirmCancel() {
        val dialog = dialogFactory.getPromptDialog(R.string.event_detail_cancel_confirmation, R.string.ok)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
                presenter.executeRequest(Flow.EVENT_CANCELLED, ScheduleEventDetailPresenterCancelEventClosure(presenter, cancelReason ?: ""))
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        dialog.show()
    }

    private fun addToCalendar() {
        // Does nothing until an event is known.
        val event = presenter.scheduleEvent ?: return
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.activityName)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.classLocation)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.eventStart.timeInMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.eventEnd.timeInMillis)
        // Without this check, a device with no app for ACTION_INSERT would throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views free their space in the layout.
     */
    private fun setShown(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * Retry is hidden so the loader and the retry button never show together.
     */
    override fun showLoader() {
        setShown(event_detail_loader, true)
        setShown(event_detail_retry, false)
    }

    /**
     * Hides both the page loader and the booking loader, so every result path clears whichever one
     * was running.
     */
    override fun hideLoading() {
        setShown(event_detail_loader, false)
        setShown(event_detail_booking_loader, false)
    }

    override fun showBookingLoader() = setShown(event_detail_booking_loader, true)

    override fun hideBookingLoader() = setShown(event_detail_booking_loader, false)

    /**
     * Shows retry in place of the loaders after a failed load.
     */
    override fun showRetry() {
        hideLoading()
        setShown(event_detail_retry, true)
    }

    /**
     * The presenter binds the event before the summary and details are drawn from it.
     */
    override fun showScheduleEvent(scheduleEvent: ScheduleEvent) {
        hideLoading()
        presenter.bindEvent(scheduleEvent)
        showEventSummary(scheduleEvent)
        showEventDetails(scheduleEvent)
        // The schedule redraws the class's row with the event as last loaded (booked or cancelled) and stays open.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("extra_flow_data", Bundle().apply { putSerializable("extra_event", scheduleEvent) }))
    }

    override fun showJoinButton() = setShown(event_detail_join, true)

    override fun hideJoinButton() = setShown(event_detail_join, false)

    override fun showWaitinglistButton() = setShown(event_detail_waitinglist, true)

    override fun hideWaitinglistButton() = setShown(event_detail_waitinglist, false)

    /**
     * Any flow other than EVENT_BOOKED gets the cancelled message. The details are reloaded
     * afterwards so buttons and counts show the new state.
     */
    override fun onFlowCompleted(flowType: Flow, scheduleEvent: ScheduleEvent) {
        hideLoading()
        val message = if (flowType == Flow.EVENT_BOOKED) R.string.event_detail_booked else R.string.event_detail_cancelled
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        presenter.loadEventDetails()
    }

    /**
     * Without a message, the generic try-again text is shown.
     */
    override fun showError(message: String?) {
        hideLoading()
        Toast.makeText(this, message ?: getString(R.string.error_something_wrong_try_again), Toast.LENGTH_LONG).show()
    }

    /**
     * Location is set only when present. Spots appear only with a maxAttendees and when the count
     * isn't hidden; 12 attendees and a maximum of 20 fill the string with 12 and 20.
     */
    override fun showEventSummary(event: ScheduleEvent) {
        showTime(event.eventStart, event.getDuration())
        event.classLocation?.let { setLocation(it) }
        event.maxAttendees?.let { if (!event.hideParticipantsAmount) showAvailableSpots(event.attendees, it) }
    }

    /**
     * The deleted check runs last, so its hiding of the join, waiting list and cancel buttons
     * follows the other steps here.
     */
    override fun showEventDetails(event: ScheduleEvent) {
        event.activityDifficulty?.let { showDifficulty(it) }
        if (event.instructors.isEmpty()) hideInstructors() else showInstructors(event.instructors)
        if (event.covid19BookingWarningEnabled) showCovidNotice() else hideCovidNotice()
        showEventNote(event.classDescription)
        showCalendarButton()
        if (event.deleted) showEventCancelled()
    }

    /**
     * The same title goes to both the page heading and the toolbar.
     */
    override fun setTitle(title: String?) {
        event_detail_title.text = title
        event_detail_toolbar.title = title
    }

    override fun showActivityDefinition() = setShown(event_detail_activity_definition, true)

    /**
     * Hiding the description hides the event image, since the description is shown as that image.
     */
    override fun hideDescription() = setShown(event_detail_image, false)

    /** The description is the class's still (as in its schedule row), shown as its picture. */
    override fun showDescription(description: String) {
        // Loads the 600x600 still, with the fallback drawable in its place.
        imageLoader.getImageBuilder(description, ImageQualityPath.SCHEDULE_STILL_600_600, R.drawable.event_fallback_image)
            .into(event_detail_image)
        setShown(event_detail_image, true)
    }

    override fun setLocation(location: String) {
        event_detail_location.text = location
    }

    override fun showAvailableSpots(bookedSpots: Int, totalSpots: Int) {
        event_detail_spots.text = getString(R.string.event_detail_spots, bookedSpots, totalSpots)
    }

    /**
     * The colour is applied even when text is null; the label is then hidden.
     */
    override fun showStatusLabel(colorResId: Int, text: String?) {
        event_detail_status.text = text
        event_detail_status.setTextColor(ContextCompat.getColor(this, colorResId))
        setShown(event_detail_status, text != null)
    }

    override fun showCalories(calories: Int) {
        event_detail_calories.text = getString(R.string.event_detail_calories, calories)
    }

    override fun showDifficulty(difficulty: Difficulty) {
        event_detail_difficulty.setText(difficulty.titleResId)
    }

    override fun showInstructors(instructors: List<ScheduleEvent.Instructor>) {
        // Instructor names are joined with a comma, so instructors A and B read "A, B".
        event_detail_instructors.text = instructors.joinToString(", ") { it.name }
        setShown(event_detail_instructors, true)
    }

    override fun hideInstructors() = setShown(event_detail_instructors, false)

    override fun showRoom(room: String) {
        event_detail_room.text = room
    }

    /**
     * Date and time are formatted separately and joined by ", "; the duration goes in as whole
     * minutes.
     */
    override fun showTime(start: Timestamp, duration: Duration) {
        val time = dateFormatter.formatLocalDate(DateFormatter.DateFormat._THURSDAY_1_JANUARY, start) + ", " +
            dateFormatter.formatLocalDate(DateFormatter.DateFormat._TIME, start)
        event_detail_time.text = getString(R.string.event_detail_time, time, duration.totalMinutes)
    }

    override fun showEquipment(equipment: String) {
        event_detail_equipment.text = equipment
    }

    /**
     * A null or empty note hides the view.
     */
    override fun showEventNote(note: String?) {
        event_detail_note.text = note
        setShown(event_detail_note, !note.isNullOrEmpty())
    }

    /**
     * Writes to the same view as showAvailableSpots, so whichever runs last wins.
     */
    override fun showCapacityText(text: String) {
        event_detail_spots.text = text
    }

    override fun showCancelButton() = setShown(event_detail_cancel, true)

    override fun hideCancelButton() = setShown(event_detail_cancel, false)

    override fun showLeaveWaitinglistButton() = setShown(event_detail_leave_waitinglist, true)

    override fun hideLeaveWaitinglistButton() = setShown(event_detail_leave_waitinglist, false)

    /**
     * Fully booked and booking closed reuse the status label with the primary text colour.
     */
    override fun showFullyBooked() = showStatusLabel(R.color.fg_text_primary, getString(R.string.event_detail_fully_booked))

    override fun showBookingClosed() = showStatusLabel(R.color.fg_text_primary, getString(R.string.event_detail_booking_closed))

    /**
     * Shows retry as well, so the user can reload once back online.
     */
    override fun showNoNetwork() {
        showRetry()
        Toast.makeText(this, R.string.error_no_network_connection, Toast.LENGTH_LONG).show()
    }

    override fun showCovidNotice() = setShown(event_detail_covid_notice, true)

    override fun hideCovidNotice() = setShown(event_detail_covid_notice, false)

    override fun showCalendarButton() = setShown(event_detail_calendar, true)

    override fun hideCalendarButton() = setShown(event_detail_calendar, false)

    /**
     * Marks the event cancelled and hides every button that could book, join or cancel it.
     */
    override fun showEventCancelled() {
        showStatusLabel(R.color.fg_text_primary, getString(R.string.event_detail_event_cancelled))
        hideJoinButton()
        hideWaitinglistButton()
        hideCancelButton()
    }
}
