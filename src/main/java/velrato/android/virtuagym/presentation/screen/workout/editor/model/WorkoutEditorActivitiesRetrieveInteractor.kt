/*
 * Injectable class with no members; constructing it does nothing else.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import javax.inject.Inject

class WorkoutEditorActivitiesRetrieveInteractor @Inject constructor() {
}
