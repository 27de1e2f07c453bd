/*
 * Suspend function object that loads every coach_client row whose club_id equals the captured
 * clubId and maps the rows with the repository's mapper; the CoroutineScope argument is not used.
 */
package velrato.android.coaching.domain.db.client

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapWith
import kotlinx.coroutines.CoroutineScope

class CoachClientRepositoryFindAllForClubClosure2(
    private val clubId: Long,
    private val repository: CoachClientRepository
) : suspend (CoroutineScope) -> List<CoachClient> {

    override suspend fun invoke(scope: CoroutineScope): List<CoachClient> {
        val query = SqlQueryBuilder().apply {
            selectAll()
            from("coach_client")
            where("club_id")
            // club_id is declared NOT NULL and indexed in CoachClientTable.
            equalTo(clubId)
        }.build()

        return query.executeQuery().mapWith(repository.mapper)
    }
}
