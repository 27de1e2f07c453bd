/*
 * Presenter for a member's credit detail screen: it keeps the credit being edited, a pending
 * signed change and an optional expiry date, and drives a passive View from them. The load-history
 * and save closures in this package read its requesters, credit, creditChange, selectedDate and
 * view, so view and credit must be assigned before those closures run or any method here is
 * called. showCreditChange turns the pending change into the shown total and picks the labels,
 * hints and buttons to show. refreshDate shows either the chosen date or the current one.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.presenter

import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItem
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.credit.model.ClubMemberCreditEditInteractor
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs

class ClubMemberCreditDetailPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Screen contract; most members push state to the screen, while getNote supplies the note text
     * that the save closure sends.
     */
    interface View {

        fun showTitle(title: String)
        fun showDescription(description: String?)
        fun showLoading()
        fun hideLoading()
        fun showCredit(credit: Int)
        fun showIncreaseLabel()
        fun showChangeLabel()
        fun showNoChangeLabel()
        fun showDecreaseLabel()
        fun showEmptyHistory()
        fun hideCreditButtons()
        fun showIncreaseButtons()
        fun showDecreaseButtons()
        fun showIncreaseAmount(amount: Int)
        fun showDecreaseAmount(amount: Int)
        fun showChangeContainer()
        fun showIncreaseHint()
        fun hideChangeHint()
        fun showChangeHint()
        fun getDateFormat(): DateFormat?
        fun showLimitedCredit()
        fun showUnlimitedCredit()
        fun showAmountButtons()
        fun hideAmountButtons()
        fun showCancelToolbar()
        fun showBackArrow()
        fun hideExpiryHint()
        fun hideErrors()
        fun showDate(date: Calendar)
        fun getCredit(): ClubMemberCredit
        fun showHistory(list: List<ClubMemberCreditHistoryItem>)
        fun getNote(): String
        fun showSaveError()
        fun finish()
        fun showError(message: String)
    }

    /**
     * Its requester sends the save request, while history loading goes through
     * clubCreditRequester.
     */
    @Inject
    lateinit var editInteractor: ClubMemberCreditEditInteractor

    @Inject
    lateinit var clubCreditRequester: ClubMemberCreditApiRequester

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var memberPermissionsRepository: MemberPermissionsRepository

    /**
     * Must be assigned before any method or closure runs, or lateinit access throws.
     */
    lateinit var view: View
    lateinit var credit: ClubMemberCredit
    /**
     * Signed pending change added to credit.creditAmount for display: positive adds, negative
     * removes, zero means no edit.
     */
    var creditChange: Int = 0
    /**
     * Null means no date was picked, so the current date is shown and no expiration is saved.
     */
    var selectedDate: Calendar? = null

    fun refreshDate() {
        val timestamp = Timestamp.now()
        // Starts as the current time and is replaced by the chosen date when one exists.
        var date: Calendar = timestamp.getCalendar(timestamp)
        if (selectedDate != null) {
            date = selectedDate!!
        }
        view.showDate(date)
    }

    fun showCreditChange() {
        view.hideErrors()
        // Example: creditAmount 10 with creditChange -3 shows 7; with +5 it shows 15.
        val finalCredit = credit.creditAmount + creditChange
        view.showCredit(finalCredit)
        // Adding credit shows the positive amount with the increase hint and buttons.
        if (creditChange > 0) {
            view.showChangeContainer()
            view.showIncreaseAmount(creditChange)
            view.showIncreaseHint()
            view.showIncreaseLabel()
            view.hideChangeHint()
            view.showIncreaseButtons()
        } else if (creditChange < 0) {
            view.showChangeContainer()
            // The amount is passed as a magnitude, so -3 shows as 3. The expiry hint is hidden
            // because a save sends an expiry date only when credit is added.
            view.showDecreaseAmount(abs(creditChange))
            view.showChangeLabel()
            view.showDecreaseLabel()
            view.hideChangeHint()
            view.hideExpiryHint()
        } else {
            // Zero change resets the screen to its unedited state, with no change amount shown.
            view.hideCreditButtons()
            view.showDecreaseButtons()
            view.showChangeLabel()
            view.showIncreaseLabel()
            view.showNoChangeLabel()
            view.hideExpiryHint()
        }
    }
}
