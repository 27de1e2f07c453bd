/*
 * Loads the stored client by the view's clientId and sets up the presenter and view for active or
 * inactive pro status. If no client is found, nothing changes. Both branches finish through the
 * presenter's setters, so the date fields and their display stay in step.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter

import velrato.android.common.VelratoAppBase
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

class ClubMemberProDetailPresenterLoadProDataClosure(
    private val presenter: ClubMemberProDetailPresenter,
    private val view: ClubMemberProDetailPresenter.View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val coachClient = presenter.coachClientRepository.findByLocalMemberId(view.clientId)
        if (coachClient != null) {
            presenter.coachClient = coachClient
            // The picture comes from preferences rather than from the client record.
            presenter.view.setPictureUrl(VelratoAppBase.prefs.getString("selected_coach_client.picture", ""))

            // Pro counts as active when enabled or when a start date lies in the future.
            val proActive = coachClient.isPro || (coachClient.proStart != null && coachClient.proStart!!.isInFuture())
            presenter.proActive = proActive

            if (proActive) {
                presenter.view.showProDetails()
                presenter.view.showProEnabled()
                presenter.view.showProActive()
                // A missing start falls back to now. A missing end stays null, which clears the
                // end selection.
                presenter.setProStart(coachClient.proStart?.let { it.getCalendar(it) } ?: Calendar.getInstance())
                presenter.setProEnd(coachClient.proEnd?.let { it.getCalendar(it) })
            } else {
                presenter.view.hideProContent()
                presenter.view.showProDisabledDates()
                presenter.view.showProNotActive()
                // Inactive clients get a start of now and no end, so the pickers open from today.
                presenter.setProStart(Calendar.getInstance())
                presenter.setProEnd(null)
            }
        }
    }
}
