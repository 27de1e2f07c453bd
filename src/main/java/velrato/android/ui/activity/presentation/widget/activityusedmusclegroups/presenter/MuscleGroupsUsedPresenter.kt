/*
 * Turns an activity definition into muscle-group entries on a view. The view is cleared first,
 * then each secondary key is added with intensity 0.4 and each primary key with intensity 1. The
 * view field must be assigned before showActivityMuscleGroups is called, or the lateinit access
 * throws.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.model.MuscleGroupsUsedInteractor
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class MuscleGroupsUsedPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var interactor: MuscleGroupsUsedInteractor

    val subscriptions = CompositeSubscription()

    lateinit var view: MuscleGroupsUsedPresenter.View

    interface View {
        fun clearMuscleGroups()
        fun addMuscleGroup(name: String, intensity: Float)
    }

    fun showActivityMuscleGroups(activityDefinition: ActivityDefinition) {
        view.clearMuscleGroups()
        val primaryMuscleGroups: List<String>? = activityDefinition.primaryMuscleGroupKeys
        val secondaryMuscleGroups: List<String>? = activityDefinition.secondaryMuscleGroupKeys

        // Secondary groups are added before primary ones, so a key in both lists is added twice
        // with the primary entry last. A null or empty list adds nothing.
        if (secondaryMuscleGroups != null && !secondaryMuscleGroups.isEmpty()) {
            for (muscleGroupKey in secondaryMuscleGroups) {
                view.addMuscleGroup(muscleGroupKey, 0.4f)
            }
        }

        if (primaryMuscleGroups != null && !primaryMuscleGroups.isEmpty()) {
            for (muscleGroupKey in primaryMuscleGroups) {
                view.addMuscleGroup(muscleGroupKey, 1f)
            }
        }
    }
}
