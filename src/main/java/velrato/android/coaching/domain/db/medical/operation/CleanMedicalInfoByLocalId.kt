/*
 * Clears the dirty flag on the one medical_info row whose _id is the item's local id, and returns
 * the updated row count.
 */
package velrato.android.coaching.domain.db.medical.operation

import android.content.ContentValues
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class CleanMedicalInfoByLocalId(val medicalInfo: MedicalInfo) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        val values = ContentValues()
        values.put("dirty", false)
        // Throws NullPointerException if the item has no local id, so the row must already be
        // stored.
        val id = medicalInfo.localId!!
        return database.update("medical_info", values, entityIdWhereClause("_id", id), longArgs(id))
    }
}
