/*
 * Shows an achievements card that inflates its content when shown, lists up to four achievements
 * in child item views and opens a dialog for one achievement. The injected presenter drives it
 * through the AchievementCardView methods. initViews must run before onContentShown, because
 * onContentShown assigns presenter.view and reading an unset lateinit presenter throws. The
 * presenter's subscriptions are cleared when the card leaves the window.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.clicks.ViewClickListener
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.circle.BrandAwareCircle
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.presentation.widget.AchievementBadge
import velrato.android.features.achievements.presentation.widget.AchievementDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.achievement.presenter.AchievementCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class AchievementCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
        AchievementCardView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Filled by the injector in initViews; any access before that throws.
     */
    @Inject
    lateinit var presenter: AchievementCardPresenter

    override fun initViews() {
        val injector = Injector.getViewComponent(this)
        injector.injectAchievementCard(this)
    }

    override fun onContentShown() {
        // Inflated without a parent; setContentView then attaches it to the card.
        val content = View.inflate(context, R.layout.widget_achievements, null)
        setContentView(content)

        val viewClickListener = ViewClickListener(this)
        val topActionTitle = resources.getString(R.string.show_all)
        setTopAction(topActionTitle, viewClickListener)

        // Assigned only after the layout exists, so that a later showItems call can find the
        // children of R.id.achievements.
        presenter.view = this
    }

    override fun updateContent() {
    }

    /**
     * Always true, so this check never hides the card.
     */
    override fun shouldShowCard(): Boolean {
        return true
    }

    override fun showAchievementDialog(achievement: Achievement) {
        val achievementDialog = AchievementDialog(context, achievement)
        achievementDialog.show()
    }

    override fun showItems(items: List<Achievement>) {
        // At most four items are shown
        val count = Math.min(items.size - 1, 3)
        // With six items, count is min(5, 3) = 3, giving indices 0 to 3; with two items it is 1;
        // an empty list gives -1, so the loop body never runs.
        for (index in DEFAULT_INDEX..count) {
            // The child at each index must be an AchievementCardItemView or the cast throws, so
            // the layout needs at least count + 1 such children.
            val cardItemView = findViewById<ConstraintLayout>(R.id.achievements).getChildAt(index) as AchievementCardItemView
            // Set before the reads below, which would throw on an unset lateinit achievement.
            cardItemView.achievement = items[index]
            cardItemView.visibility = View.VISIBLE
            cardItemView.setOnClickListener(ViewClickListener(cardItemView))
            cardItemView.findViewById<AchievementBadge>(R.id.badge).bind(cardItemView.achievement)
            cardItemView.findViewById<TextView>(R.id.achievement_name).text = cardItemView.achievement.definitionName
            // Both branches set the indicator, so a reused item view does not keep the state from
            // an earlier call.
            if (cardItemView.achievement.isNew()) {
                cardItemView.findViewById<BrandAwareCircle>(R.id.new_indicator).visibility = View.VISIBLE
            } else {
                cardItemView.findViewById<BrandAwareCircle>(R.id.new_indicator).visibility = View.GONE
            }
        }
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the presenter's subscriptions so that no result reaches a detached card.
        presenter.compositeSubscription.clear()
    }

    override fun setCardTitle(title: String) {
        setTitle(title)
    }
}
