/*
 * Runs the on-demand and club lookups for one diary day group at the same time in the given scope,
 * then returns both lists joined, on-demand items first.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class DiaryVideoWorkoutItemInteractorGetDiaryVideoWorkoutItemsClosure2(
    private val interactor: DiaryVideoWorkoutItemInteractor,
    private val group: DiaryDayActivityGroup,
    private val showAsClub: Boolean
) : suspend (CoroutineScope) -> List<DiaryVideoWorkoutItem> {

    override suspend fun invoke(scope: CoroutineScope): List<DiaryVideoWorkoutItem> {
        val vodDiaryItems = scope.async { interactor.getVodDiaryVideoWorkoutItems(group.vodVideoWorkoutInstanceIds, showAsClub) }
        val clubDiaryItems = scope.async { interactor.getClubDiaryVideoWorkoutItems(group.clubVideoWorkoutInstanceIds, showAsClub) }
        // If either query throws, awaitAll throws too, so no partial list is returned.
        return awaitAll(vodDiaryItems, clubDiaryItems).flatten()
    }
}
