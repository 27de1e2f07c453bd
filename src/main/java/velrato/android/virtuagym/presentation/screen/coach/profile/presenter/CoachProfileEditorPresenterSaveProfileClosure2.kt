package velrato.android.virtuagym.presentation.screen.coach.profile.presenter

import android.content.Intent

import velrato.android.coaching.domain.model.coachprofile.CoachProfile

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class CoachProfileEditorPresenterSaveProfileClosure2(
        private val presenter: CoachProfileEditorPresenter,
        private val coachProfile: CoachProfile
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any Throwable from the update, other than cancellation, shows the save error instead of
     * finishing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // An HTTP error status in the returned Response shows the save error.
            val response = presenter.coachProfileRemoteInteractor.putProfile(coachProfile)
            if (!response.isSuccessful) {
                CoachProfileEditorPresenter.showSaveError(presenter)
                return
            }
            val resultIntent = Intent()
            // The saved profile is handed back to the calling screen under this key.
            resultIntent.putExtra("extra_coach_profile", coachProfile)
            presenter.view.setResultIntent(resultIntent)
            // The result intent is set before finishing so the caller receives it.
            CoachProfileEditorPresenter.finishEditing(presenter)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            CoachProfileEditorPresenter.showSaveError(presenter)
        }
    }
}
