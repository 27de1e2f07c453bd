/*
 * Holds an activity definition repository set by field injection and defines no methods of its
 * own.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.model

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import javax.inject.Inject

class MuscleGroupsUsedInteractor @Inject constructor() {

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository
}
