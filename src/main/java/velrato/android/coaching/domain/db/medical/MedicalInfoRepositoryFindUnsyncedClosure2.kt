/*
 * Supplies the query behind the repository's findUnsynced, matching the state that
 * MedicalInfoFactory gives new entries.
 */
package velrato.android.coaching.domain.db.medical

import app.data.rxmap.CoroutineQueryBuilders
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

/** Loads medical info without a guid that is not deleted. */
class MedicalInfoRepositoryFindUnsyncedClosure2(
        val repository: MedicalInfoRepository
) : suspend (CoroutineScope) -> List<MedicalInfo> {

    /**
     * The dirty flag is not checked, so any row with a null guid that is not deleted comes back. A
     * row with a guid never appears here, even when dirty.
     */
    override suspend fun invoke(scope: CoroutineScope): List<MedicalInfo> {
        return CoroutineQueryBuilders.create()
                .from(MedicalInfoTable.TABLE_NAME)
                .where(MedicalInfoTable.COLUMN_GUID)
                .isNull()
                .and(MedicalInfoTable.COLUMN_DELETED)
                .equalTo(0)
                .build()
                .executeQuery()
                .mapCursorWith(repository.mapper)
    }
}
