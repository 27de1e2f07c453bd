/*
 * Turns a preview item into its plan definition local id as a string, used when joining discovered
 * ids for storage.
 */
package velrato.android.virtuagym.presentation.widget.workoutscard.model

import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem

object WorkoutsCardInteractorSaveDiscoveredIdsToPrefsPlanIdsClosure : (WorkoutPreviewListItem) -> String {
    override fun invoke(item: WorkoutPreviewListItem): String = item.planDefinitionLocalId.toString()
}
