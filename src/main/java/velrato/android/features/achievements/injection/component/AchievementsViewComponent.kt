/*
 * Per-view Dagger component built on the application component, with injection methods for the
 * achievement grid view holder, the badge and the dialog.
 */
package velrato.android.features.achievements.injection.component

import dagger.Component

import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.scope.ViewScope
import velrato.android.features.achievements.presentation.view.AchievementViewHolder
import velrato.android.features.achievements.presentation.widget.AchievementBadge
import velrato.android.features.achievements.presentation.widget.AchievementDialog

/**
 * The view holder gets one through CommonInjector.factory.createForView for its own item view.
 */
@ViewScope
@Component(dependencies = [ApplicationComponent::class])
interface AchievementsViewComponent {
    fun injectAchievementViewHolder(viewHolder: AchievementViewHolder)
    fun injectAchievementBadge(badge: AchievementBadge)
    fun injectAchievementDialog(dialog: AchievementDialog)
}
