/*
 * Supplies the query behind the repository's findDeleted, which runs it inside withContext on the
 * IO dispatcher and maps rows with the repository's mapper.
 */
package velrato.android.coaching.domain.db.medical

import app.data.rxmap.CoroutineQueryBuilders
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

/** Loads medical info that has a guid and is both dirty and deleted. */
class MedicalInfoRepositoryFindDeletedClosure2(
        val repository: MedicalInfoRepository
) : suspend (CoroutineScope) -> List<MedicalInfo> {

    /**
     * Requiring a guid leaves out never-synced rows, which the data mapper deletes outright
     * instead of flagging. Dirty and deleted both set to 1 picks out deletions that are flagged
     * but not yet cleared.
     */
    override suspend fun invoke(scope: CoroutineScope): List<MedicalInfo> {
        return CoroutineQueryBuilders.create()
                .from(MedicalInfoTable.TABLE_NAME)
                .where(MedicalInfoTable.COLUMN_GUID)
                .isNotNull()
                .and(MedicalInfoTable.COLUMN_DIRTY)
                .equalTo(1)
                .and(MedicalInfoTable.COLUMN_DELETED)
                .equalTo(1)
                .build()
                .executeQuery()
                .mapCursorWith(repository.mapper)
    }
}
