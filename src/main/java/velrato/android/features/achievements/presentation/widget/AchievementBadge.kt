/*
 * Shows one achievement either as a thumbnail image loaded from the platform host or as a progress
 * chart with a percentage, depending on whether it has been achieved. The constructor inflates the
 * layout and then injects the URL source, brand color and image loader, so bind can only run after
 * construction. The badge is always measured square.
 */
package velrato.android.features.achievements.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.injection.component.AchievementsViewComponent
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_achievement_badge.view.*
import javax.inject.Inject

class AchievementBadge : RelativeLayout {

    /**
     * Inflation must come before injection and binding, because the synthetic view references such
     * as thumb and chart_progress only resolve once the layout is inflated into this view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.widget_achievement_badge, this)
        (CommonInjector.factory.createForView(AchievementsViewComponent::class, this) as AchievementsViewComponent).injectAchievementBadge(this)
    }

    @Inject lateinit var platformUrl: PlatformUrl
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var imageLoader: ImageLoader
    lateinit var achievement: Achievement

    fun bind(achievement: Achievement) {
        this.achievement = achievement

        if (this.achievement.achieved) {
            thumb.visibility = View.VISIBLE
            chart_background.hide()
            chart_progress.hide()
            percentage.hide()
            percentage_sign.hide()

            val achievementImagePath = this.achievement.let {
                if (it.achieved) it.definition.thumb else "not_achieved.png"
            }

            // The image URL is the live hostname plus "/images/achievements/" plus the
            // definition's thumb, so a thumb of "gold.png" loads
            // "<host>/images/achievements/gold.png" into the thumb view.
            imageLoader
                .load("${platformUrl.liveHostname}/images/achievements/$achievementImagePath")
                .into(thumb)
        } else {
            val progress = achievement.progress

            chart_background.show()
            chart_progress.show()
            percentage.show()
            percentage_sign.show()

            // INVISIBLE rather than GONE keeps the thumb's layout space while the chart views are
            // shown.
            thumb.visibility = View.INVISIBLE
            chart_progress.setProgress(progress.toFloat())
            chart_progress.color = primaryColor.colorValue
            // The same progress value drives both the chart fill and the number text, with the
            // percent sign in its own view.
            percentage.text = progress.toString()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored, so a badge given an exact width of 120px becomes
        // 120x120 whatever height the parent offers.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec) // Make height the same as width
    }
}
