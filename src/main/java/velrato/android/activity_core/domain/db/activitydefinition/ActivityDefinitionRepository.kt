/*
 * Reads activity definitions from the activitydef table, matching the actdefid column or a
 * non-null club_id, and turns cursor rows into entities with the injected mapper. Lookups come in
 * two forms: a Single built through CursorQueryRunner and MapCursorToEntitiesFunction, and a
 * suspend function using executeQuery and mapCursorWith. Both forms read through the same mapper
 * field.
 */
package velrato.android.activity_core.domain.db.activitydefinition

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import javax.inject.Inject
import rx.Single
import app.data.rxmap.CursorQueryRunner

class ActivityDefinitionRepository @Inject constructor() : Repository<ActivityDefinition>() {

    @Inject
    lateinit var mapper: ActivityDefinitionMapper

    fun findAllByRemoteId(remoteIds: List<Long>): Single<List<ActivityDefinition>> {
        val query = SqlQueryBuilder()
                .selectAll()
                .from(ActivityDefinitionTable.tableName)
                .where(ActivityDefinitionTable.idColumn).inLongIds(remoteIds).build()

        return queryEntities(query)
    }

    suspend fun findAllByRemoteIdAsync(remoteIds: List<Long>): List<ActivityDefinition> {
        val query = SqlQueryBuilder().selectAll()
                .from(ActivityDefinitionTable.tableName)
                .where(ActivityDefinitionTable.idColumn)
                .inLongIds(remoteIds)
                .build()

        return query.executeQuery().mapCursorWith(mapper)
    }

    suspend fun findAllFromClubsAsync(): List<ActivityDefinition> {
        // Only definitions with a club_id set are returned.
        val query = SqlQueryBuilder().selectAll()
                .from(ActivityDefinitionTable.tableName)
                .where("club_id")
                .isNotNull()
                .build()

        return query.executeQuery().mapCursorWith(mapper)
    }

    fun findByRemoteId(remoteId: Long): Single<ActivityDefinition> {
        val query = SqlQueryBuilder().selectAll()
                .from(ActivityDefinitionTable.tableName)
                .where(ActivityDefinitionTable.idColumn)
                .equalTo(remoteId)
                .build()

        // first() throws NoSuchElementException when no row matches, and inside map that surfaces
        // as the Single's error.
        return queryEntities(query)
                .map { it.first() }
    }

    suspend fun findByRemoteIdAsync(remoteId: Long): ActivityDefinition {
        val query = SqlQueryBuilder().selectAll()
                .from(ActivityDefinitionTable.tableName)
                .where(ActivityDefinitionTable.idColumn)
                .equalTo(remoteId)
                .build()

        // Unlike the Single form, a missing row throws NoSuchElementException straight out of this
        // call.
        return query.executeQuery().mapCursorWith(mapper).first()
    }

    fun queryEntities(query: SqlQueryBuilder.SqlQuery): Single<List<ActivityDefinition>> {
        // Shared by both Single-returning lookups: it runs the query and maps the whole cursor
        // into a list.
        return CursorQueryRunner.runQuery(query).map(MapCursorToEntitiesFunction(mapper))
    }
}
