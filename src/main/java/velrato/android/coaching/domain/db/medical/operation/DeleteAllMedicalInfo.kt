/*
 * Deletes every medical_info row, because a null where clause matches all rows, and returns how
 * many were removed.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllMedicalInfo : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete("medical_info", null, null)
    }
}
