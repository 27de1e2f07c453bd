/*
 * Base presenter for the workout detail screens, with an empty View interface.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.presenter

import velrato.android.common.presentation.base.Presenter

abstract class WorkoutDetailBasePresenter() : Presenter() {
    interface View
}
