/*
 * Supplies the lookup behind the repository's findByGuid, which runs it on the IO dispatcher using
 * the repository's mapper.
 */
package velrato.android.coaching.domain.db.medical

import app.data.rxmap.CoroutineQueryBuilders
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

/** Looks up the first medical info with the given guid. */
class MedicalInfoRepositoryFindByGuidClosure2(
        val guid: String,
        val repository: MedicalInfoRepository
) : suspend (CoroutineScope) -> MedicalInfo? {

    /**
     * limit(1) caps the result at one row, and firstOrNull turns an empty result into null.
     * Deleted rows are not filtered out, so a row flagged for deletion can still come back.
     */
    override suspend fun invoke(scope: CoroutineScope): MedicalInfo? {
        return CoroutineQueryBuilders.create()
                .from(MedicalInfoTable.TABLE_NAME)
                .where(MedicalInfoTable.COLUMN_GUID)
                .equalTo(guid)
                .limit(1)
                .build()
                .executeQuery()
                .mapCursorWith(repository.mapper)
                .firstOrNull()
    }
}
