/*
 * Rebuilds the achievement card whenever a sync finishes, using the same steps as the
 * mark-as-viewed closure but marking nothing. Both queries run concurrently and the title shows
 * the achieved count. The list holds the first three achieved, then the in-progress, then the
 * other unachieved achievements, cut to four.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AchievementCardPresenterSubscribeToSyncFinishedClosure(val presenter: AchievementCardPresenter) :
    OnSyncFinishedAction() {

    override fun onSyncFinished() {
        with(presenter) {
            scope.launch {
                val achievementsDeferred = async { achievementRepository.findAll() }
                val inProgressDeferred = async { achievementRepository.findInProgress() }

                val achievements = achievementsDeferred.await()
                val inProgressAchievements = inProgressDeferred.await()

                val achieved = achievements.filter { it.achieved }.toMutableList()
                view.setCardTitle("${resourceRetriever.getString(R.string.achievements_title)} (${achieved.size})")
                val items = achieved.subList(0, minOf(achieved.size, AchievementCardPresenter.MAX_UNLOCKED_SHOWN))
                items.addAll(inProgressAchievements)
                // Unachieved achievements already in the in-progress list are skipped so none is
                // shown twice. With nothing achieved, the card can show four in-progress or other
                // items.
                items.addAll(achievements.filter { a -> !a.achieved && inProgressAchievements.none { it.achievementId == a.achievementId } })
                // AchievementCard has a max of 4 AchievementItems.
                view.showItems(items.subList(0, minOf(items.size, AchievementCardPresenter.MAX_ITEMS_SHOWN)))
            }
        }
    }
}
