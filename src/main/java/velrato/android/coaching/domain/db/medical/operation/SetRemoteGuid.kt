/*
 * Records the guid the server assigned to a locally stored row and clears its dirty flag in the
 * same update, keyed by the row's local _id.
 */
package velrato.android.coaching.domain.db.medical.operation

import android.content.ContentValues
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class SetRemoteGuid(val medicalInfo: MedicalInfo, val remoteMedicalInfoGuid: String) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // An empty guid writes nothing and reports 0 rows, so the row keeps its dirty flag.
        if (remoteMedicalInfoGuid.isEmpty()) {
            return 0
        }
        val values = ContentValues()
        values.put("guid", remoteMedicalInfoGuid)
        values.put("dirty", false)

        // Throws NullPointerException if the item was never stored locally.
        val id = medicalInfo.localId!!
        return database.update("medical_info", values, entityIdWhereClause("_id", id), longArgs(id))
    }
}
