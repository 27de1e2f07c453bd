/*
 * Reads medical info rows for the selected coach client and for syncing. queryForType builds a
 * query, and queryEntities runs it and maps the cursor through the mapper inside an Rx Single. The
 * find methods instead run coroutine query closures on the IO dispatcher. Those closures read this
 * repository's mapper field, so injection must have happened before any find call.
 */
package velrato.android.coaching.domain.db.medical

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.ioToMainSingle
import javax.inject.Inject
import rx.Single

class MedicalInfoRepository @Inject
internal constructor() : Repository<MedicalInfo>() {

    @Inject
    lateinit var mapper: MedicalInfoMapper
    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    // Matches on either the selected local member id or the selected member id, so a row that
    // carries only one of the two ids still matches. Deleted rows are left out.
    fun queryForType(type: MedicalInfoType): SqlQueryBuilder {
        val localMemberId = coachClientRepository.getSelectedLocalMemberId()
        val memberId = coachClientRepository.getSelectedMemberId()
        // The ids go straight into the SQL text. The parentheses keep the OR together, so the type
        // and deleted conditions apply to both branches. For ids 5 and 42 this reads
        // (local_member_id = 5 OR member_id = 42).
        val whereClause = "(${MedicalInfoTable.COLUMN_LOCAL_MEMBER_ID} = $localMemberId OR ${MedicalInfoTable.COLUMN_MEMBER_ID} = $memberId)"

        return SqlQueryBuilderFactory.create()
                .from(MedicalInfoTable.TABLE_NAME)
                .where(whereClause)
                .and(MedicalInfoTable.COLUMN_TYPE)
                .equalTo(type)
                .and(MedicalInfoTable.COLUMN_DELETED)
                .equalTo(0)
    }

    // Runs the query as a cursor and maps every row through the injected mapper.
    fun queryEntities(query: SqlQueryBuilder.SqlQuery): Single<List<MedicalInfo>> {
        return CursorQueryRunner.query(query)
                .map(MapCursorToEntitiesFunction(mapper))
                .ioToMainSingle()
    }

    /**
     * Entries made on this device and not yet sent.
     */
    suspend fun findUnsynced(): List<MedicalInfo> =
        withContext(Dispatchers.IO, MedicalInfoRepositoryFindUnsyncedClosure2(this))

    /**
     * Entries that are on the server and were changed on this device since.
     */
    suspend fun findUpdated(): List<MedicalInfo> =
        withContext(Dispatchers.IO, MedicalInfoRepositoryFindUpdatedClosure2(this))

    /**
     * Entries deleted on this device whose deletion is not yet sent.
     */
    suspend fun findDeleted(): List<MedicalInfo> =
        withContext(Dispatchers.IO, MedicalInfoRepositoryFindDeletedClosure2(this))

    // Returns null when no row has that guid.
    suspend fun findByGuid(guid: String): MedicalInfo? =
        withContext(Dispatchers.IO, MedicalInfoRepositoryFindByGuidClosure2(guid, this))
}
