/*
 * Supplies the goals a user can choose from. getGoals reads a preference flag. It then either
 * loads the club's own goals from the club_goal table for the user's club, sorted and converted,
 * or wraps the default options. selectedGoal resolves a stored id against the default options
 * only. The injected fields must be set before any method runs.
 */
package velrato.android.common.domain.model.goal

import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.clubgoal.ClubGoal
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject
import app.db.query.SqlQueryFactory
import rx.Single

class GoalRetrieveInteractor @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var clubGoalRepository: ClubGoalRepository
    @Inject lateinit var clubFeatures: ClubFeatures

    fun getDefaultGoals(): List<Goal> {
        return DefaultGoalOption.values().map { goalOption -> goalOption.toGoal(resourceRetriever.resources) }
    }

    fun getGoals(): Single<List<Goal>> {
        // An absent flag means false, so default goals are used.
        val useCustomGoals = VelratoAppBase.prefs.getBoolean("feature.enable_custom_goals", false)

        return if (useCustomGoals) {
            val clubId = clubGoalRepository.userDetails.clubId
            val queryBuilder = SqlQueryBuilderFactory.create()
            queryBuilder.from("club_goal")
            val sqlQuery = SqlQueryFactory.buildQuery(queryBuilder,
                    "club_id", clubId)

            // Runs the club_goal query filtered by club_id and maps rows to ClubGoal. Sorting on
            // !enabled works because false sorts before true, so an enabled goal with order 5
            // precedes a disabled one with order 1.
            CursorQueryRunner.query(sqlQuery)
                    .map(MapCursorToEntitiesFunction(clubGoalRepository.clubGoalMapper))
                    .map { clubGoals: List<ClubGoal> ->
                        // Enabled club goals first, then by their club order
                        clubGoals
                                .sortedWith(compareBy<ClubGoal>({ !it.enabled }, { it.order }))
                                .map { it.toGoal() }
                    }
        } else {
            Single.just(getDefaultGoals())
        }
    }

    val selectedGoal: Goal?
        get() {
            val id = VelratoAppBase.prefs
                    .getLong("intake_selected_goal", -1L)
            // -1 is the stored value for no selection; an id matching no default option also
            // yields null.
            return if (id == -1L) null else findGoalById(id)
        }

    private fun findGoalById(id: Long): Goal? {
        return getDefaultGoals().firstOrNull { it.id == id }
    }
}
