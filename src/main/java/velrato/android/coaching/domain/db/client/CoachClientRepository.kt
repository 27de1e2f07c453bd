/*
 * Reads coach clients from the coach_client table, and reads the selected client's ids from the
 * prefs that CoachClientDataMapper.saveSelectedCoachClient writes. The selected client is found by
 * matching selected_coach_client.local_member_id against the _id column. The suspend lookups run
 * on Dispatchers.IO, while findSelected and queryCoachClients return rx Singles from
 * CursorQueryRunner.
 */
package velrato.android.coaching.domain.db.client

import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.CursorResultMapper
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapWith
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single

class CoachClientRepository @Inject constructor() : Repository<Any>() {

    @Inject lateinit var mapper: CoachClientMapper

    /**
     * Returns 0 when nothing is stored. A saved client with a null local member id is also stored
     * as 0, so the two cases look the same.
     */
    fun getSelectedLocalMemberId(): Long {
        return VelratoAppBase.prefs.getIntOrPut("selected_coach_client.local_member_id", 0).toLong()
    }

    fun getSelectedMemberId(): Long {
        return VelratoAppBase.prefs.getIntOrPut("selected_coach_client.member_id", 0).toLong()
    }

    suspend fun findByLocalMemberId(localMemberId: Long): CoachClient? {
        return withContext(Dispatchers.IO) {
            val query = SqlQueryBuilder().apply {
                selectAll()
                from("coach_client")
                where("_id")
                equalTo(localMemberId)
            }.build()

            // firstOrNull gives null when no row has that _id.
            return@withContext query.executeQuery().mapWith(mapper).firstOrNull()
        }
    }

    fun findSelected(): Single<CoachClient> {
        Logger.logWithTag("Find selected coach client : local member id : " + getSelectedLocalMemberId(), null)
        Logger.logWithTag("Find selected coach client : remote member id: " + getSelectedMemberId(), null)

        val builder = SqlQueryBuilder().apply {
            selectAll()
            from("coach_client")
            where("_id")
            equalTo(getSelectedLocalMemberId())
        }

        // The unchecked cast compiles because of type erasure, so nothing checks the element type
        // at runtime.
        @Suppress("UNCHECKED_CAST")
        return queryCoachClients(builder.build()).map<Any?>(CursorResultMapper.firstCoachClient) as Single<CoachClient>
    }

    /**
     * Null when the stored local member id matches no row.
     */
    suspend fun findSelectedAsync(): CoachClient? = withContext(Dispatchers.IO) {
        return@withContext findByLocalMemberId(getSelectedLocalMemberId())
    }

    fun queryCoachClients(query: SqlQueryBuilder.SqlQuery): Single<List<CoachClient>> {
        return CursorQueryRunner.execute(query).map(MapCursorToEntitiesFunction(mapper))
    }

    companion object
}
