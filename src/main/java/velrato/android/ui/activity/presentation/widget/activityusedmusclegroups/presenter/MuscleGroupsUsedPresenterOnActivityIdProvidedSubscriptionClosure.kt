/*
 * Wraps the presenter as a function of a nullable activity definition, passing only non-null
 * values to showActivityMuscleGroups and ignoring null.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition

class MuscleGroupsUsedPresenterOnActivityIdProvidedSubscriptionClosure(val presenter: MuscleGroupsUsedPresenter) : (ActivityDefinition?) -> Unit {
    override fun invoke(activityDefinition: ActivityDefinition?) {
        if (activityDefinition != null) {
            presenter.showActivityMuscleGroups(activityDefinition)
        }
    }
}
