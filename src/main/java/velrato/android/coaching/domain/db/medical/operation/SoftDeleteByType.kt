/*
 * Soft-deletes all medical_info rows of one type belonging to a member, flagging them deleted and
 * dirty with the current edit time. The member is matched by local id, remote id or either, and an
 * id of 0 or less is left out of the match.
 */
package velrato.android.coaching.domain.db.medical.operation

import android.content.ContentValues
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp

class SoftDeleteByType(
    val localMemberId: Long,
    val remoteMemberId: Long,
    val medicalInfoType: MedicalInfoType) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        val values = ContentValues()
        values.put("deleted", 1)
        values.put("dirty", 1)
        values.put("timestamp_edit", Timestamp.now().timeInMillis)

        // The clause is built in parts so that each member id condition is added only when that id
        // is positive.
        val sqlClause = StringBuilder()
            .append("(")
        val sqlSelectionArgs = mutableListOf<String>()

        // Example: local 5 and remote 0 give "(local_member_id = ?) AND type = ?" with args ["5",
        // type].
        if (localMemberId > 0L) {
            sqlClause.append("local_member_id = ?")
            sqlSelectionArgs.add(localMemberId.toString())
        }

        if (remoteMemberId > 0L) {
            // The args list tells whether the local condition came first; with both ids positive
            // the clause is "(local_member_id = ? OR member_id = ?) AND type = ?".
            if (sqlSelectionArgs.size > 0) {
                sqlClause.append(" OR ")
            }
            sqlClause.append("member_id = ?")
            sqlSelectionArgs.add(remoteMemberId.toString())
        }

        // With neither id positive this yields "() AND type = ?", which is not valid SQL; the size
        // check below keeps it from running.
        sqlClause
            .append(")")
            .append(" AND ")
            .append("type = ?")
        // The type's technicalValue is always the last arg, matching the last placeholder.
        sqlSelectionArgs.add(medicalInfoType.technicalValue)

        // Only update when at least one member id condition was added besides the type
        return if (sqlSelectionArgs.size > 1) {
            database.update("medical_info", values, sqlClause.toString(), sqlSelectionArgs.toTypedArray())
        } else {
            0
        }
    }
}
