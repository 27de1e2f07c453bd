/*
 * Soft-deletes medical_info rows by guid, flagging each item's row deleted and dirty with a fresh
 * edit time, so the row stays in the table.
 */
package velrato.android.coaching.domain.db.medical.operation

import android.content.ContentValues
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class MarkMedicalInfoDeleted(medicalInfos: List<MedicalInfo>) : AsyncDatabaseListTransaction<Any>(medicalInfos) {

    override fun runStatement(item: Any): Int {
        val medicalInfo = item as MedicalInfo

        val contentValues = ContentValues()
        contentValues.put("deleted", 1)
        contentValues.put("dirty", 1)
        // Each statement takes its own wall-clock milliseconds, so items in one list can get
        // slightly different edit times.
        contentValues.put("timestamp_edit", System.currentTimeMillis())

        val whereClause = "guid" + " = ?"
        // Returns rows changed for this item, 0 when no row has that guid.
        return database.update("medical_info", contentValues, whereClause, arrayOf(medicalInfo.guid))
    }
}
