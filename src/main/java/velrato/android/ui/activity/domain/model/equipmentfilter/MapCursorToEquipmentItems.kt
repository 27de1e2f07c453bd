/*
 * Turns cursor rows of equipment name and key columns into filter options for an Rx map step.
 * Optional "all" and "none" entries come first, then every equipment parsed from each row,
 * gathered in a set so that equal entries appear once, sorted by display name. The cursor is read
 * to its end and closed here.
 */
package velrato.android.ui.activity.domain.model.equipmentfilter

import android.content.Context
import android.database.Cursor
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipment
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.virtuagym.pro.sportgooi.R
import rx.functions.Func1

class MapCursorToEquipmentItems(private val context: Context,
                                private val equipmentNameColumn: String,
                                private val equipmentKeysColumn: String,
                                private val includeAllEquipment: Boolean,
                                private val includeWithoutEquipment: Boolean) :
        Func1<Cursor, List<FilterEquipmentItem>> {

    private val equipmentMapper = ActivityEquipmentMapper()

    /**
     * Reading starts from the cursor's current position through moveToNext, so rows already passed
     * are skipped. The close call only runs when parsing succeeds, and callers must not use the
     * cursor afterwards.
     */
    override fun call(cursor: Cursor): List<FilterEquipmentItem> {
        val result = ArrayList<FilterEquipmentItem>()
        // The fixed keys "all_equipment" and "without_equipment" are the ones ActivityQueryBuilder
        // treats specially. They stay on top because they are added before the sorted entries.
        if (includeAllEquipment) {
            result.add(FilterEquipmentItem("all_equipment", context.getString(R.string.filter_option_all_equipment)))
        }
        if (includeWithoutEquipment) {
            result.add(FilterEquipmentItem("without_equipment", context.getString(R.string.filter_option_equipment_none)))
        }

        val resultSet = LinkedHashSet<ActivityEquipment>()
        while (cursor.moveToNext()) {
            resultSet.addAll(equipmentMapper.createEquipmentList(
                    CursorHelper.getString(cursor, equipmentNameColumn),
                    CursorHelper.getString(cursor, equipmentKeysColumn)))
        }
        cursor.close()

        // The sort runs after deduplication. Because sortedBy is stable, equal names keep the
        // order in which the set first saw them.
        resultSet.sortedBy {
            it.name
        }.forEach {
            result.add(FilterEquipmentItem(it.technicalName, it.name))
        }

        return result
    }
}
