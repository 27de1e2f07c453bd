/*
 * Hard-deletes medical_info rows by local _id, running one delete per list item through the list
 * transaction base.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeleteMedicalInfoByLocalId(medicalInfos: List<MedicalInfo>) : AsyncDatabaseListTransaction<Any>(medicalInfos) {

    override fun runStatement(item: Any): Int {
        // Any item that is not a MedicalInfo throws ClassCastException here.
        val medicalInfo = item as MedicalInfo

        val whereClause = "_id = ?"
        // Returns the rows this item removed, 0 when no row has that _id.
        return database.delete("medical_info", whereClause, arrayOf(medicalInfo.localId.toString()))
    }
}
