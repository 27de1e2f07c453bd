/*
 * Builds the bottom sheet filter options for video workouts. Category options come from a raw
 * database query over the VIDEO_WORKOUT results. The categories are turned into a sorted set and
 * labelled through resourceRetriever. Equipment options are handed off to the equipment repository
 * with an EQUIPMENT_LIST_VIDEO_WORKOUT query. The intensity options closure also reads this
 * class's resourceRetriever.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.extensions.mapCursorNotNull
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder.ResultType.EQUIPMENT_LIST_VIDEO_WORKOUT
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder.ResultType.VIDEO_WORKOUT
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.equipment.model.ActivityFilterEquipmentItemRepository
import javax.inject.Inject

class VideoWorkoutClubFilterInteractor @Inject constructor() {

    /**
     * Both fields are injected after construction, so calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var activityFilterEquipmentItemRepository: ActivityFilterEquipmentItemRepository
    @Inject lateinit var resourceRetriever: ResourceRetriever

    suspend fun getCategoryFilterOptions(): List<BottomSheetFilterOptionItem> {
        val query = ActivityQueryBuilder(VIDEO_WORKOUT).buildQuery()

        val databaseOperation = RawDatabaseOperation(query)
        val cursor = databaseOperation.execute()
        // The set uses the comparator for equality, so categories with the same order value count
        // as one entry; of two categories sharing order 3, only the first one read is kept.
        val sortedCategories = cursor.mapCursorNotNull { ActivityCategory.fromId(CursorHelper.getString(this, "category")) }
                .toSortedSet(compareBy { it.order })

        // The string resource id doubles as the option's uniqueId, so a category keeps the same id
        // on every call.
        return sortedCategories.map {
            BottomSheetFilterOptionItem(
                    uniqueId = it.nameResId.toLong(),
                    name = resourceRetriever.getString(it.nameResId)
            )
        }
    }

    suspend fun getEquipmentFilterOptions(): List<FilterEquipmentItem> {
        return activityFilterEquipmentItemRepository.findEquipmentList(ActivityQueryBuilder(EQUIPMENT_LIST_VIDEO_WORKOUT))
    }
}
