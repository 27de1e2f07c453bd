/*
 * Holds the injected sync manager, club features and habit interactor, plus the view, which the
 * on-view-created closure and the sync callbacks read through this presenter. View is the contract
 * for continuing to the next screen and for reporting whether the user has habits.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter

import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.habits.domain.HabitInteractor

import javax.inject.Inject

class LoadingIntakePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var habitInteractor: HabitInteractor

    /**
     * Must be assigned before a sync callback fires, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    interface View {
        fun navigateToNextScreen()
        fun onHabitsChecked(hasNoHabits: Boolean)
    }
}
