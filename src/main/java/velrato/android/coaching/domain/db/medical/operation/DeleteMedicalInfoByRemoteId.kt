/*
 * Hard-deletes medical_info rows by guid, the server-side id, running one delete per list item
 * through the list transaction base.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeleteMedicalInfoByRemoteId(medicalInfos: List<MedicalInfo>) : AsyncDatabaseListTransaction<Any>(medicalInfos) {

    override fun runStatement(item: Any): Int {
        // Any item that is not a MedicalInfo throws ClassCastException here.
        val medicalInfo = item as MedicalInfo

        val whereClause = "guid = ?"
        // Returns the rows this item removed, 0 when no row has that guid.
        return database.delete("medical_info", whereClause, arrayOf(medicalInfo.guid.toString()))
    }
}
