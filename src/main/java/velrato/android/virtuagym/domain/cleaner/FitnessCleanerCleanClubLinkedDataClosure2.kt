package velrato.android.virtuagym.domain.cleaner

import velrato.android.common.domain.model.club.Club
import kotlinx.coroutines.CoroutineScope

// Removes the plan definitions linked to each of the given clubs.
class FitnessCleanerCleanClubLinkedDataClosure2(
    val clubs: List<Club>,
    val cleaner: FitnessCleaner
) : suspend (CoroutineScope) -> Unit {

    /**
     * Clubs are handled one after another in list order; an empty list deletes nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (club in clubs) {
            cleaner.clubPlanDefinitionsCleanTask.deleteAllForClub(club.remoteId)
        }
    }
}
