/*
 * Writes each item to medical_info with INSERT OR REPLACE, keeping its local _id when it has one
 * so the existing row is overwritten in place.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class ReplaceMedicalInfo(
    medicalInfoList: List<MedicalInfo>,
    val mapper: Mapper.ContentValuesMapper<MedicalInfo>): AsyncDatabaseListTransaction<Any>(medicalInfoList) {

    override fun runStatement(item: Any): Int {
        val medicalInfo = item as MedicalInfo

        val medicalInfoId = medicalInfo.localId
        val values = mapper.toContentValues(medicalInfo)
        // Without a local id, only the mapper's values decide which row, if any, a unique-key
        // clash replaces.
        if (medicalInfoId != null) {
            values.put("_id", medicalInfoId)
        }

        val id = database.replace("medical_info", null, values)
        // replace returns -1 on error, so success counts as 1 row.
        return if (id > 0L) 1 else 0
    }
}
