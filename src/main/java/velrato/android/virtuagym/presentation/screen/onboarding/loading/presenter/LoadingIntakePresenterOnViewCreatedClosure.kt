/*
 * Runs as a suspend block when the loading view is created. If the club has habits enabled, it
 * checks on the IO dispatcher whether the user has any habits and reports the result. It then
 * either starts a full sync, when intake changed the weight or height unit, or moves straight to
 * the next screen. Both sync outcomes also move on, through presenter.view rather than the view
 * passed in here.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.observeWorkStateDefaults
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingIntakePresenterOnViewCreatedClosure(
    private val presenter: LoadingIntakePresenter,
    private val view: LoadingIntakePresenter.View
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (presenter.clubFeatures.isHabitsEnabled()) {
            // Only the habit lookup runs on IO; onHabitsChecked is then called back on the
            // caller's context.
            val hasNoHabits = withContext(Dispatchers.IO) {
                !presenter.habitInteractor.hasHabits()
            }
            view.onHabitsChecked(hasNoHabits)
        }

        val sharedPreferencesHelper = VelratoAppBase.prefs

        val weightUnitChanged = sharedPreferencesHelper.getBoolean("intake_weight_unit_changed", false)

        val heightUnitChanged = sharedPreferencesHelper.getBoolean("intake_height_unit_changed", false)

        // Changed units have to be synced before the intake can continue
        val needsToSync = weightUnitChanged || heightUnitChanged

        if (needsToSync) {
            // Navigation then waits for the sync to finish or fail.
            presenter.syncWorkerManager.enqueueSyncWithDefaults(
                FitnessSyncWorkerType.FULL_SYNC.type
            ).observeWorkStateDefaults(
                LoadingIntakeSyncSuccess(presenter),
                LoadingIntakeSyncFailure(presenter)
            )
        } else {
            view.navigateToNextScreen()
        }
    }
}
