/*
 * Supplies the query behind findUpdated. It mirrors the deleted lookup but requires the deleted
 * flag to be 0.
 */
package velrato.android.coaching.domain.db.medical

import app.data.rxmap.CoroutineQueryBuilders
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

/** Loads medical info that has a guid, is dirty and is not deleted. */
class MedicalInfoRepositoryFindUpdatedClosure2(
        val repository: MedicalInfoRepository
) : suspend (CoroutineScope) -> List<MedicalInfo> {

    /**
     * Requiring a guid keeps out new local entries, which findUnsynced returns, so the two lookups
     * never return the same row.
     */
    override suspend fun invoke(scope: CoroutineScope): List<MedicalInfo> {
        return CoroutineQueryBuilders.create()
                .from(MedicalInfoTable.TABLE_NAME)
                .where(MedicalInfoTable.COLUMN_GUID)
                .isNotNull()
                .and(MedicalInfoTable.COLUMN_DIRTY)
                .equalTo(1)
                .and(MedicalInfoTable.COLUMN_DELETED)
                .equalTo(0)
                .build()
                .executeQuery()
                .mapCursorWith(repository.mapper)
    }
}
