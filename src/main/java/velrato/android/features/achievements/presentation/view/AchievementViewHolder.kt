/*
 * Grid cell holder that keeps the achievement it is currently bound to and has its bus injected
 * when it is constructed.
 */
package velrato.android.features.achievements.presentation.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.injection.CommonInjector
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.injection.component.AchievementsViewComponent
import velrato.android.features.achievements.presentation.AchievementBus

import javax.inject.Inject

class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Inject
    lateinit var bus: AchievementBus
    lateinit var achievement: Achievement

    /**
     * Each holder builds a view component for its own item view and injects itself, so bus is set
     * before the adapter binds it.
     */
    init {
        (CommonInjector.factory
            .createForView(
                AchievementsViewComponent::class,
                itemView
            )
                as AchievementsViewComponent)
            .injectAchievementViewHolder(this)
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
