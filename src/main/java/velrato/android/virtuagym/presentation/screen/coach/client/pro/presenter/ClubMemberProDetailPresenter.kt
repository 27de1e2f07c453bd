/*
 * Holds the pro-membership dates for one coach client and sends all display changes to a passive
 * View. The load closure fills the client, the active flag, the start and the end through
 * setProStart and setProEnd. The picker methods then read those fields to set each date picker's
 * bounds, and the user's choices come back through the same two setters. view must be assigned
 * before any method runs, because every method calls it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.CoachClientUpdateProInteractor
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ClubMemberProDetailPresenter @Inject constructor() : ScreenPresenter() {
    interface View {

        fun showProActive()

        fun setPictureUrl(picture: String)

        fun showProNotActive()

        fun showProDetails()

        fun showProEnabled()

        fun showProDisabledDates()

        fun hideProContent()

        fun showDatePicker(datePickerColor: Calendar, minDate: Timestamp)

        fun showDateRangePicker(datePickerColor: Calendar, minDate: Timestamp, maxDate: Timestamp?)

        fun showProStartDate(date: Date?)

        fun showProEndDate(date: Date?)

        fun clearEndDateSelection()

        fun showEndDateSelected()

        fun showRemoveConfirmation()

        fun showSaveSuccess()

        fun showSaveError()

        fun hideProgress()

        fun showProgress()

        fun showGenericError()

        fun hideLoading()

        fun showLoading()

        /**
         * Read by the load closure to look up the client by local member id.
         */
        val clientId: Long
    }

    lateinit var view: View

    @Inject
    lateinit var coachClientUpdateProInteractor: CoachClientUpdateProInteractor
    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Stays null until the load closure finds a client, and only that closure sets it.
     */
    var coachClient: CoachClient? = null
    val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Starts as the moment the presenter is built and is replaced on each setProStart call.
     */
    var proStartCalendar: Calendar = Calendar.getInstance()
    /**
     * Null means no end is chosen, so the end picker opens at minProEnd instead.
     */
    var proEndCalendar: Calendar? = null
    /**
     * Set by the load closure to true when the client is pro or has a start date in the future.
     */
    var proActive = false

    // Earliest allowed pro end: one day after the pro start if that lies in the future, else one day after today.
    val minProEnd: Timestamp
        get() {
            // Compared with the clock at each read, so a start earlier today takes the else
            // branch. Example: a start tomorrow at 10:00 gives a minimum of the day after tomorrow
            // at 10:00.
            if (proStartCalendar.after(Calendar.getInstance())) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = proStartCalendar.timeInMillis
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                return Timestamp.fromMillis(calendar.timeInMillis)
            } else {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                return Timestamp.fromMillis(calendar.timeInMillis)
            }
        }

    fun showStartDatePicker() {
        // This local shadows the field, so the stored end is never shifted. It becomes the upper
        // bound one day before the end, which keeps the start before the end. Example: an end on
        // the 20th allows a start no later than the 19th.
        var proEndCalendar: Calendar? = null
        if (this.proEndCalendar != null) {
            proEndCalendar = Calendar.getInstance()
            proEndCalendar.timeInMillis = this.proEndCalendar!!.timeInMillis
            proEndCalendar.add(Calendar.DAY_OF_YEAR, -1)
        }

        // The lower bound is now, so no past start can be picked. With no end there is no upper
        // bound.
        view.showDateRangePicker(
            proStartCalendar,
            Timestamp.now(),
            if (proEndCalendar != null) Timestamp.fromMillis(proEndCalendar.timeInMillis) else null
        )
    }

    fun showEndDatePicker() {

        // An existing end opens the picker on that date, while the minimum is still worked out
        // from the current start.
        if (proEndCalendar != null) {
            view.showDatePicker(proEndCalendar!!, minProEnd)
        } else {
            // Read once so the opening date and the minimum match, since each read of the getter
            // checks the clock again.
            val minProEnd = minProEnd
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = minProEnd.timeInMillis
            view.showDatePicker(calendar, minProEnd)
        }
    }

    fun setProStart(proStart: Calendar) {
        proStartCalendar = proStart
        view.showProStartDate(proStartCalendar.time)
    }

    fun setProEnd(proEnd: Calendar?) {
        proEndCalendar = proEnd

        view.showProEndDate(proEnd?.time)

        // After the date is shown, the view is told which of the two states holds.
        if (proEnd == null) {
            view.clearEndDateSelection()
        } else {
            view.showEndDateSelected()
        }
    }
}
