/*
 * Carries no logic of its own: it only keeps the View that the fragment assigns to itself, and the
 * fragment routes its selection calls back through that reference.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter

import velrato.android.common.presentation.base.Presenter

import javax.inject.Inject

class FilterMuscleGroupPresenter @Inject constructor() : Presenter() {

    lateinit var view: View

    interface View {
        fun selectMuscleGroup(muscleGroupName: String?)
        fun finishWithSelection(muscleGroupRemoteId: String?, muscleGroupName: String?)
        fun getSelectedMuscleGroup(): String?
    }
}
