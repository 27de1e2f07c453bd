/*
 * Replaces the stored goals of one club with the given list. It first deletes that club's existing
 * club_goal rows, then inserts each goal as content values built by the injected mapper. The
 * mapper is injected in the init block, so it is ready before runStatements runs.
 */
package velrato.android.common.domain.db.clubgoal.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.clubgoal.ClubGoal
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class ReplaceClubGoalsForClub(val clubGoals: List<ClubGoal>) : AsyncDatabaseTransaction() {

    @Inject
    lateinit var clubGoalMapper: ClubGoalMapper

    /**
     * clubGoalMapper is lateinit, so injection has to finish at construction; reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerDatabaseComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    override fun runStatements(): Int {
        val clubIds = clubGoals.map { it.clubId }
        // The first goal's club id decides which rows are deleted. An empty list skips both the
        // delete and the inserts.
        clubIds.distinct().firstOrNull()?.let { clubId ->
            database.delete(
                "club_goal",
                entityIdWhereClause("club_id", clubId),
                longArgs(clubId)
            )

            for (clubGoal in clubGoals) {
                database.insert("club_goal", null, clubGoalMapper.toContentValues(clubGoal))
            }
        }

        // The result is the size of the list, not a count of rows that were inserted; an empty
        // list gives 0.
        return clubGoals.size
    }
}
