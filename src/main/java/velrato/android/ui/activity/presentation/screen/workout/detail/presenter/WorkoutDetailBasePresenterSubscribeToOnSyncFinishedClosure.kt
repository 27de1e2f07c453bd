package velrato.android.ui.activity.presentation.screen.workout.detail.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

/**
 * An OnSyncFinishedAction whose onSyncFinished callback throws NullPointerException whenever it is
 * invoked.
 */
class WorkoutDetailBasePresenterSubscribeToOnSyncFinishedClosure() : OnSyncFinishedAction() {
        override fun onSyncFinished() {
            throw NullPointerException()
        }

    }
