/*
 * Callbacks a presenter uses to drive the achievements card: show items, open a dialog, hide the
 * card or set its title.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.view

import velrato.android.features.achievements.domain.model.achievement.Achievement

interface AchievementCardView {
    fun showAchievementDialog(achievement: Achievement)
    fun showItems(items: List<Achievement>)
    fun hide()
    fun setCardTitle(cardTitle: String)
}
