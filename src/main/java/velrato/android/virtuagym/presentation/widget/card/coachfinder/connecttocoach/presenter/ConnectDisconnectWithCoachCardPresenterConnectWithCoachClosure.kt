/*
 * Coroutine body that connects the current club member to the presenter's coach. It looks up the
 * member, asks the server to assign the coach, then appends the id to coachIds and publishes the
 * list. A missing member, or any throwable (logged first), ends in the view's error state.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.presenter

import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope

class ConnectDisconnectWithCoachCardPresenterConnectWithCoachClosure(
    private val presenter: ConnectDisconnectWithCoachCardPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val currentClubMember = presenter.clubMeRepository.getCurrentUserClubMember()
            if (currentClubMember == null) {
                presenter.view.showError()
                return
            }
            presenter.clubMemberCoachesRequester.assignCoachToMember(
                clubId = currentClubMember.clubId,
                memberId = currentClubMember.memberId,
                coachMemberId = presenter.coachProfile.memberId,
            )
            // The id is appended locally without a reload, so connecting twice to the same coach
            // stores the id twice.
            presenter.coachIds.add(presenter.coachProfile.memberId)
            presenter.coachDetailsBus.publishConnectedCoachIds(presenter.coachIds)
        } catch (throwable: Throwable) {
            Logger.recordThrowable(throwable)
            presenter.view.showError()
        }
    }
}
