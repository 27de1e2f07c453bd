/*
 * Loads the member's credit history for the last 365 days on the IO dispatcher and passes it to
 * the presenter's view, showing the empty state when the list is empty. It reads the requester and
 * credit from the presenter, so both must be set before it runs. Any throwable, from the request
 * or the cast, is caught and reported through showError.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.presenter

import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequesterGetHistoryClosure2
import velrato.android.common.data.unit.Timestamp
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClubMemberCreditDetailPresenterLoadCreditHistoryClosure(
        val presenter: ClubMemberCreditDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // History of the past year
            val fromTimestamp = Timestamp.daysFromNow(-365)
            val apiRequester = presenter.clubCreditRequester
            val credit = presenter.credit
            val clubId = credit.clubId
            val memberId = credit.memberId
            val serviceType = credit.serviceType
            // withContext runs the requester closure on IO and resumes here with its result, which
            // is cast to the history list.
            val history = withContext(Dispatchers.IO,
                    ClubMemberCreditApiRequesterGetHistoryClosure2(apiRequester, clubId, memberId, serviceType,
                            fromTimestamp)) as List<ClubMemberCreditHistoryItem>
            if (history.isEmpty()) {
                presenter.view.showEmptyHistory()
            } else {
                presenter.view.showHistory(history)
            }
        } catch (e: Throwable) {
            // A throwable with no message yields an empty error text.
            presenter.view.showError(e.message ?: "")
        }
    }
}
