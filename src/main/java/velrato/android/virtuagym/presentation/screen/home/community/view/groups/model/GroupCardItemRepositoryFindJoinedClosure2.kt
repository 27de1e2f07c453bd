/*
 * A suspend function that loads the groups the user has joined and has no pending invitation for,
 * as group cards followed by one GroupCardMoreItem. It reads the repository's userDetails for the
 * club ordering and its mapper for each cursor row, so both must be injected before it runs.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import velrato.android.common.presentation.adapter.ListItem
import kotlinx.coroutines.CoroutineScope

class GroupCardItemRepositoryFindJoinedClosure2(val repository: GroupCardItemRepository) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val query = SqlQueryBuilder()
                .selectColumns(
                        "group_id", "name", "avatar")
                .from("fitgroup")
                .where("joined")
                .equalTo(1)
                .and("pending_invitation")
                .equalTo(0)
                .orderBy(
                        "case when club_id = " + repository.userDetails.clubId + " then 1 else 2 end",
                        "club_id DESC", "nr_members DESC")
                .build()

        val cursor = query.executeQuery()
        val joined = cursor.mapCursorWith(repository.mapper)
        return  ArrayList<ListItem>().apply {
            addAll(joined)
            // Added after the joined groups, so the result always holds at least this item, even
            // when no group has been joined.
            add(GroupCardMoreItem())
        }
    }
}
