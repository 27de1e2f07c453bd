/*
 * Loads one page of activity definitions that match the browser's filters. It builds a query, runs
 * it against the local database and maps each row with ActivityBrowserItemMapper.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model

import androidx.annotation.IntRange

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.mapCursorWith
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder

import javax.inject.Inject

class ActivityBrowserItemRepository @Inject constructor() :
    Repository<ActivityBrowserItem>() {
    @Inject
    lateinit var mapper: ActivityBrowserItemMapper

    suspend fun getItems(
        muscleMajorKey: String?,
        searchText: String?,
        equipmentKeys: Set<String>,
        difficulties: List<Difficulty>,
        includePro: Boolean,
        @IntRange(from = 1) page: Int
    ): List<ActivityBrowserItem> {
        val queryBuilder = ActivityQueryBuilder(ActivityQueryBuilder.ResultType.ACTIVITY_DEFINITION)
        queryBuilder.equipmentKeys = equipmentKeys
        queryBuilder.muscleKey = muscleMajorKey
        queryBuilder.difficulties = difficulties
        queryBuilder.searchText = searchText
        queryBuilder.includeAdvancedActivities = includePro
        queryBuilder.includeLastUsed = true
        queryBuilder.page = page
        // Pages are fixed at 50 rows; page counts from 1, as the annotation requires, and turning
        // it into an offset is left to ActivityQueryBuilder.
        queryBuilder.pageSize = 50

        val query = queryBuilder.buildQuery()
        // The raw query's cursor is handed to mapCursorWith, which applies the injected mapper to
        // build the item list.
        return RawDatabaseOperation(query)
            .execute()
            .mapCursorWith(mapper)
    }
}
