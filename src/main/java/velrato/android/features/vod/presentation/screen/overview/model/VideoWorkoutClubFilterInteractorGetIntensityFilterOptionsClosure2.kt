package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.mapCursorNotNull
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder.ResultType.VIDEO_WORKOUT
import kotlinx.coroutines.CoroutineScope

/**
 * Serves as the suspend body that produces intensity filter options for the interactor; the
 * CoroutineScope argument is not used.
 */
class VideoWorkoutClubFilterInteractorGetIntensityFilterOptionsClosure2(
        val interactor: VideoWorkoutClubFilterInteractor
) : suspend (CoroutineScope) -> List<BottomSheetFilterOptionItem> {

    override suspend fun invoke(scope: CoroutineScope): List<BottomSheetFilterOptionItem> {
        val query = ActivityQueryBuilder(VIDEO_WORKOUT).buildQuery()
        // Fetched once so the loop below indexes the same array instead of copying values() for
        // each row.
        val difficulties = Difficulty.values()

        val databaseOperation = RawDatabaseOperation(query)
        val cursor = databaseOperation.execute()
        // The sorted set yields each stored difficulty once and in ascending order; rows holding
        // 2, 0, 2 give {0, 2}.
        val sortedDifficulties = cursor.mapCursorNotNull { CursorHelper.getInt(this, "difficulty") }.toSortedSet()

        return sortedDifficulties.map {
            // The stored number is used as a position in Difficulty.values(), so it must lie
            // between 0 and size minus 1, or ArrayIndexOutOfBoundsException is thrown; {0, 2}
            // selects the first and third constants.
            difficulties[it].run {
                BottomSheetFilterOptionItem(
                        uniqueId = id.toLong(),
                        name = interactor.resourceRetriever.getString(titleResId)
                )
            }
        }
    }
}
