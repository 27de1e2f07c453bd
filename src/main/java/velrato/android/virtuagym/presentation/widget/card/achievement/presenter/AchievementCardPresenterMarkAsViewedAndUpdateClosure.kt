/*
 * Marks one achievement as viewed and then reloads the achievement card. It runs as a suspending
 * function on a coroutine scope and launches a child job there. That job queries all and
 * in-progress achievements concurrently, sets the title to the achieved count and shows at most
 * four items.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.presenter

import velrato.android.features.achievements.domain.db.operation.MarkAchievementViewed
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AchievementCardPresenterMarkAsViewedAndUpdateClosure(
    val presenter: AchievementCardPresenter,
    val achievement: Achievement
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MarkAchievementViewed(achievement).execute()
        with(presenter) {
            // Here scope is the invoke parameter, which takes precedence over any presenter member
            // of that name.
            scope.launch {
                val achievementsDeferred = async { achievementRepository.findAll() }
                val inProgressDeferred = async { achievementRepository.findInProgress() }

                val achievements = achievementsDeferred.await()
                val inProgressAchievements = inProgressDeferred.await()

                // Mutable copy, so the sublist below can grow.
                val achieved = achievements.filter { it.achieved }.toMutableList()
                view.setCardTitle("${resourceRetriever.getString(R.string.achievements_title)} (${achieved.size})")
                // With 5 achieved, 2 in progress and 3 others, the title ends in (5) and items
                // become 3 achieved, 2 in progress and 3 others, of which only the first 4 are
                // shown.
                val items = achieved.subList(0, minOf(achieved.size, AchievementCardPresenter.MAX_UNLOCKED_SHOWN))
                // In-progress items may also appear among the unachieved ones added next; those
                // are skipped so none is shown twice.
                items.addAll(inProgressAchievements)
                items.addAll(achievements.filter { a -> !a.achieved && inProgressAchievements.none { it.achievementId == a.achievementId } })
                // AchievementCard has a max of 4 AchievementItems.
                view.showItems(items.subList(0, minOf(items.size, AchievementCardPresenter.MAX_ITEMS_SHOWN)))
            }
        }
    }
}
