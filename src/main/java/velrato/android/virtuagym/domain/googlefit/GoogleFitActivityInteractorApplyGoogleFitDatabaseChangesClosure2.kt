package velrato.android.virtuagym.domain.googlefit

import velrato.android.activity_core.domain.model.activity.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the stored Google Fit activities of one day in line with the ones just read: a stored
 * activity with the same external id (segment start) and definition gets the new duration and
 * steps, stored ones that Google Fit no longer reports are removed, and new ones are inserted after
 * the day's last activity.
 */
class GoogleFitActivityInteractorApplyGoogleFitDatabaseChangesClosure2(
    private val virtuagymActivities: List<Activity>,
    private val existingGoogleFitActivities: List<Activity>,
    private val interactor: GoogleFitActivityInteractor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dataMapper = interactor.activityDataMapper
        val unmatched = existingGoogleFitActivities.toMutableList()
        val newActivities = mutableListOf<Activity>()

        for (activity in virtuagymActivities) {
            val existing = unmatched.firstOrNull {
                it.externalActivityId == activity.externalActivityId && it.definitionRemoteId == activity.definitionRemoteId
            }
            if (existing == null) {
                newActivities.add(activity)
            } else {
                unmatched.remove(existing)
                existing.updateDuration(activity.duration)
                activity.steps?.let { existing.setSteps(it) }
                dataMapper.updateByLocalIdAsync(existing)
            }
        }

        unmatched.forEach { dataMapper.markAsDeletedAsync(it) }

        if (newActivities.isNotEmpty()) {
            dataMapper.insertActivitiesAsync(interactor.applyOrderForDay(newActivities))
        }
    }
}
