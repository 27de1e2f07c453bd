package velrato.android.virtuagym.presentation.screen.coach.profile.presenter

import velrato.android.coaching.domain.model.coachprofile.CoachProfile

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class CoachProfileEditorPresenterSaveProfileClosure3(
        private val presenter: CoachProfileEditorPresenter,
        private val coachProfile: CoachProfile
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any Throwable from creating the profile, other than cancellation, shows the save error and
     * keeps the editor open.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // An HTTP error status in the returned Response shows the save error.
            val response = presenter.coachProfileRemoteInteractor.postProfile(coachProfile)
            if (!response.isSuccessful) {
                CoachProfileEditorPresenter.showSaveError(presenter)
                return
            }
            // The editor is closed first, then the new coach's detail screen is opened with the
            // just-created profile.
            CoachProfileEditorPresenter.finishEditing(presenter)
            presenter.navigator.openCoachDetail(coachProfile, false, null, arrayListOf())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            CoachProfileEditorPresenter.showSaveError(presenter)
        }
    }
}
