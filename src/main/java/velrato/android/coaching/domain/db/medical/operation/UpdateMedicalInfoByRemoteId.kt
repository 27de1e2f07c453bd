/*
 * Overwrites the medical_info row whose guid matches the item with every column the mapper
 * produces, wrapping the single item in a list for the list transaction base.
 */
package velrato.android.coaching.domain.db.medical.operation

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class UpdateMedicalInfoByRemoteId(
    medicalInfo: MedicalInfo,
    val mapper: Mapper.ContentValuesMapper<MedicalInfo>): AsyncDatabaseListTransaction<Any>(listOf(medicalInfo)) {

    override fun runStatement(item: Any): Int {
        // Any item that is not a MedicalInfo throws ClassCastException here.
        val medicalInfo = item as MedicalInfo

        val values= mapper.toContentValues(medicalInfo)

        val guid = medicalInfo.guid
        val whereClause = "guid = ?"

        // Returns rows changed, 0 when no row has that guid, in which case nothing is inserted.
        return database.update("medical_info", values, whereClause, arrayOf(guid))
    }
}
