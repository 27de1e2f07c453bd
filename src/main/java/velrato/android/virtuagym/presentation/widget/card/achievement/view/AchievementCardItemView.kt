/*
 * Inflates the card item layout into this LinearLayout and then has the injector fill its bus. The
 * owning card must set achievement before anything reads it, because reading an unset lateinit
 * property throws.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.achievement.AchievementCardBus
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class AchievementCardItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @Inject
    lateinit var bus: AchievementCardBus

    /**
     * Set by AchievementCard.showItems before the item's badge and name are bound.
     */
    lateinit var achievement: Achievement

    init {
        View.inflate(context, R.layout.widget_achievement_card_item, this)
        Injector.getViewComponent(this).injectAchievementCardItemView(this)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
