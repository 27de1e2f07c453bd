/*
 * Shows a card with a seven-day or four-week history period and hands data loading to an injected
 * presenter. initViews injects the dependencies. onContentShown inflates the layout, sets the
 * title, the period label and the overflow menu, and only then assigns itself as the presenter's
 * view. updateContent resumes the presenter, and onPause clears the presenter's subscriptions.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.history.presenter.HistoryCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class HistoryCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    @Inject
    lateinit var presenter: HistoryCardPresenter
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures
    /**
     * Each read builds a new listener. Overflow position 0 selects seven days, and every other
     * position selects four weeks.
     */
    private val overflowOptionsOnItemSelectedListener: BaseCardView.OnOverflowClickedListener
        get() {
            return object : BaseCardView.OnOverflowClickedListener {
                override fun onItemClicked(position: Int) {
                    when (position) {
                        0 -> {
                            presenter.onSevenDaysViewSelected()
                        }
                        else -> {
                            presenter.onFourWeeksViewSelected()
                        }
                    }
                }
            }
        }

    /**
     * True only when the activity calendar is enabled and either a coach client is selected or the
     * user has no coaching features. For example, a coach with no client selected gets false.
     */
    override fun shouldShowCard(): Boolean {
        return (userDetails.hasSelectedCoachClient
                || !userDetails.hasCoachingFeatures()) && clubFeatures.isActivityCalendarEnabled()
    }

    /**
     * The host screen is left: the card's loads and reloads stop (its host's onPause calls this).
     */
    fun onPause() {
        presenter.subscriptions.clear()
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectHistoryCard(this)
    }

    override fun updateContent() {
        presenter.resume()
    }

    override fun onContentShown() {
        setContentView(inflate(context, R.layout.widget_history_card, null))
        setTitle(resources.getString(R.string.history_card_title))
        updatePeriodText()
        setOverflowMenu(resources.getStringArray(R.array.history_card_overflow_options), overflowOptionsOnItemSelectedListener)
        // The presenter receives this view only after the layout, label and menu exist.
        presenter.view = this
    }

    fun updatePeriodText() {
        // The label starts as seven days and becomes four weeks when the presenter reports that
        // option. The period_text lookup needs the layout that onContentShown sets.
        var periodTextString = resources.getQuantityString(R.plurals.day_plural, 7, 7)
        if (presenter.isFourWeeksOptionSelected()) {
            periodTextString = resources.getQuantityString(R.plurals.x_weeks, 4, 4)
        }

        val periodText = findViewById<TextView>(R.id.period_text)
        periodText.text = periodTextString
    }

    companion object
}
