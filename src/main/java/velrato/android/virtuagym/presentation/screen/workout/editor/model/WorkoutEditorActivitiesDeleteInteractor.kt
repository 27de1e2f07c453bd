/*
 * Injectable holder whose only member is a field-injected ActivityDataMapper; it declares no
 * methods.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import javax.inject.Inject

class WorkoutEditorActivitiesDeleteInteractor @Inject constructor() {

    @Inject
    lateinit internal var activityDataMapper: ActivityDataMapper
}
