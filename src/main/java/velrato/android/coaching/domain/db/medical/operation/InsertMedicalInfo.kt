/*
 * Writes each note in the list to medical_info through the mapper's column values, one replace per
 * item.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class InsertMedicalInfo(
    medicalInfos: List<MedicalInfo>,
    val mapper: Mapper.ContentValuesMapper<MedicalInfo>): AsyncDatabaseListTransaction<Any>(medicalInfos) {

    override fun runStatement(item: Any): Int {
        val medicalInfo = item as MedicalInfo
        // replace is INSERT OR REPLACE, so a row clashing on a unique key is overwritten instead
        // of failing.
        val id = database.replace("medical_info", null, mapper.toContentValues(medicalInfo))
        // replace returns -1 on error, so an item counts 1 only when a row id came back.
        return if (id > 0L) 1 else 0
    }
}
