/*
 * Builds the equipment options for the activity browser filter from a database query. Each row's
 * equipment text and keys are split by the mapper into ActivityEquipment entries. A row with no
 * equipment adds a localized "none" entry instead. The collected entries are sorted and converted
 * to FilterEquipmentItem.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.equipment.model

import android.content.Context
import android.database.Cursor
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipment
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.ui.activity.domain.repository.ActivityQueryBuilder
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ActivityFilterEquipmentItemRepository @Inject constructor() : Repository<FilterEquipmentItem>() {

    /**
     * Used only to resolve the localized label for the "none" option.
     */
    @Inject lateinit var context: Context

    val equipmentMapper = ActivityEquipmentMapper()

    suspend fun findEquipmentList(queryBuilder: ActivityQueryBuilder): List<FilterEquipmentItem> {
        val query = queryBuilder.buildQuery()
        // The query text comes entirely from the caller's builder; this method adds no filtering
        // of its own.
        val operation: AsyncDatabaseOperation<Cursor> = RawDatabaseOperation(query)
        val cursor = operation.execute()

        // Using a LinkedHashSet ensures that there will be no duplicate Equipment, while maintaining insertion order.
        val equipments = LinkedHashSet<ActivityEquipment>()

        while (cursor.moveToNext()) {
            val technicalNamesList = equipmentMapper.createEquipmentList(
                name = CursorHelper.getString(cursor, "equipment"),
                technicalNames = CursorHelper.getString(cursor, "equipment_keys")
            )

            // Each row without equipment adds a "none" entry. The set keeps only one of these if
            // ActivityEquipment instances compare equal.
            if (technicalNamesList.isEmpty()) {
                equipments.add(
                    ActivityEquipment(
                        technicalName = "without_equipment",
                        name = context.getString(R.string.filter_option_equipment_none)
                    )
                )
            } else {
                equipments.addAll(technicalNamesList)
            }
        }

        cursor.close()

        // Order equipment alphabetically, but put "No Equipment" at the bottom.
        val equipmentList = equipments.toList().sortedWith(compareBy({ it.technicalName == "without_equipment" }, { it.name }))

        // For names Mat, none, Bands, the keys sort to Bands, Mat, none, because false sorts
        // before true on the first key. Only technicalName and name are carried into each item.
        return equipmentList.map { FilterEquipmentItem(it.technicalName, it.name) }
    }
}
