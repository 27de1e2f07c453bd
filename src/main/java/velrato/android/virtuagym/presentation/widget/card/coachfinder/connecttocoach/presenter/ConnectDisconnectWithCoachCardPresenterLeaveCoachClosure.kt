/*
 * Coroutine body that removes the presenter's coach from the current club member. After the server
 * unassigns the coach, the assigned coach list is fetched again, replaces presenter.coachIds and
 * is published on the bus. A null member shows the error straight away. A throwable from the
 * lookup, from either server call or from an unset coachProfile is logged and then shown as an
 * error.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.presenter

import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope

class ConnectDisconnectWithCoachCardPresenterLeaveCoachClosure(
    private val presenter: ConnectDisconnectWithCoachCardPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val currentClubMember = presenter.clubMeRepository.getCurrentUserClubMember()
            if (currentClubMember == null) {
                presenter.view.showError()
                return
            }
            presenter.clubMemberCoachesRequester.unassignMemberFromCoach(
                clubId = currentClubMember.clubId,
                memberId = currentClubMember.memberId,
                coachMemberId = presenter.coachProfile.memberId,
            )
            // Reload the assigned coaches so the list matches the server state.
            presenter.coachIds = presenter.clubMemberCoachesRequester.getAssignedCoaches(currentClubMember.clubId, currentClubMember.memberId)
            presenter.coachDetailsBus.publishConnectedCoachIds(presenter.coachIds)
        } catch (throwable: Throwable) {
            Logger.recordThrowable(throwable)
            presenter.view.showError()
        }
    }
}
