/*
 * Reads the locally stored coach clients of the user's club for the client list. getItemsForPage
 * turns the space-separated words of searchQuery into name LIKE conditions, limits them to the
 * club, ranks rows by how closely names match and returns a page of up to 100 CoachClientListItem
 * through the repository. getClientCount counts the club's rows in the same coach_client table and
 * ignores searchQuery.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.model

import androidx.annotation.IntRange
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.CursorResultMapper
import app.data.rxmap.SqlQueryBuilderFactory
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import rxfuncs.ApiResultMapper
import app.db.query.SqlQueryFactory
import rx.Single
import javax.inject.Inject

class CoachClientListModel @Inject constructor() {

    var searchQuery: String? = null

    @Inject
    lateinit var repository: CoachClientRepository

    @Inject
    lateinit var dataMapper: CoachClientDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    fun getItemsForPage(@IntRange(from = 1) page: Int): Single<List<CoachClientListItem>> {
        val clubId = userDetails.clubId
        val query = DatabaseUtils.escapeString(searchQuery ?: "")

        // Pages are 1-based: page 1 gives offset 0 and page 3 gives offset 2, which becomes OFFSET
        // 200 below; values under 1 act as page 1.
        val offset = if (page > 0) page - 1 else 0

        val qb = SqlQueryBuilderFactory.create().apply {
            from("coach_client")

            // The name terms are OR-ed inside one bracket, so the club condition applies to all.
            var where = " WHERE ("
            var i = 0
            // For the search "ann lee" this builds WHERE ((firstname LIKE '%ann%' OR lastname LIKE
            // '%ann%') OR (firstname LIKE '%lee%' OR lastname LIKE '%lee%') ), so a row matches
            // when any word appears in either name.
            query.split(" ").forEach {
                if (i > 0) {
                    where += "OR "
                }
                where += """(firstname LIKE '%$it%' OR lastname LIKE '%$it""" + "%') "
                i++
            }

            appendRaw("$where) ")
            and("club_id")
            equalTo(clubId)

            // Order results by search query as good as we can...
            var orderByClause = "CASE"
            val queryTerms = query.split(" ")
            // For "ann lee" the scores are 4 for firstname ann with lastname lee, 3 for the
            // reverse, then 2 for a name starting with ann and 1 for one starting with lee; equal
            // scores fall back to first name, ignoring case.
            if (queryTerms.size > 1) {
                orderByClause += " WHEN firstname LIKE '${queryTerms[0]}%' AND lastname LIKE '${queryTerms[1]}%' THEN ${queryTerms.size + 2}"
                orderByClause += " WHEN firstname LIKE '${queryTerms[1]}%' AND lastname LIKE '${queryTerms[0]}%' THEN ${queryTerms.size + 1}"
            }
            queryTerms.forEachIndexed { i, term ->
                orderByClause += " WHEN firstname LIKE '$term%' OR lastname LIKE '$term%' THEN ${queryTerms.size - i}"
            }
            orderByClause += " END DESC"
            orderBy(orderByClause, "firstname COLLATE NOCASE ASC")

            // The page size here and the multiplier in OFFSET must stay equal, or pages overlap or
            // skip rows.
            limit(100)
            appendRaw(" OFFSET ${(offset * 100)}")
        }

        @Suppress("UNCHECKED_CAST")
        return repository.queryCoachClients(qb.build()).map(ApiResultMapper.CLIENTS_TO_PAGE_ITEMS) as Single<List<CoachClientListItem>>
    }

    fun getClientCount(): Single<Int> {
        // Fails early when the repository has not been injected
        repository
        val clubId = userDetails.clubId

        return CursorQueryRunner.runQuery(SqlQueryFactory.buildQuery(SqlQueryBuilderFactory.create().apply {
            from("coach_client")
        }, "club_id", clubId)).map(CursorResultMapper.cursorCount) as Single<Int>
    }
}
