/*
 * Drives a history bar card that shows per-day or per-week values, with the chosen period kept in
 * app preferences under "history_card_option". Choosing a period writes that preference, refreshes
 * the view's period label, then resume launches loadItems in the presenter's scope. loadItems
 * reads the preference again to pick the model's day or week items, then rebuilds the view's
 * container with one bar per item, each scaled against the largest value.
 */
package velrato.android.virtuagym.presentation.widget.card.history.presenter

import kotlinx.coroutines.launch
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.history.HistoryCardBus
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardModel
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemContainer
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class HistoryCardPresenter @Inject constructor() : Presenter() {
    /**
     * Must be assigned before resume or either selection handler runs, since selectOption and
     * loadItems read it.
     */
    lateinit var view: HistoryCard

    @Inject lateinit var model: HistoryCardModel
    @Inject lateinit var bus: HistoryCardBus
    @Inject lateinit var navigator: Navigator

    val subscriptions: CompositeSubscription = CompositeSubscription()

    fun isFourWeeksOptionSelected(): Boolean {
        // Fails early when the model has not been injected yet
        model
        val optionIndex = VelratoAppBase.prefs.getIntOrPut("history_card_option", 0)
        // A stored index outside the enum's range makes the array access throw, and that case
        // counts as seven days rather than crashing.
        val defaultOption = try {
            HistoryCardModel.Options.values()[optionIndex]
        } catch (e: Exception) {
            HistoryCardModel.Options.OPTION_7_DAYS
        }
        return defaultOption == HistoryCardModel.Options.OPTION_4_WEEKS
    }

    /**
     * Reloads the bars for the stored period (seven days or four weeks).
     */
    fun resume() {
        scope.launch { loadItems(this@HistoryCardPresenter, isFourWeeksOptionSelected()) }
    }

    fun onSevenDaysViewSelected() {
        selectOption(HistoryCardModel.Options.OPTION_7_DAYS)
    }

    fun onFourWeeksViewSelected() {
        selectOption(HistoryCardModel.Options.OPTION_4_WEEKS)
    }

    /**
     * Stores the chosen period (read back by isFourWeeksOptionSelected) and shows it.
     */
    private fun selectOption(option: HistoryCardModel.Options) {
        VelratoAppBase.prefs.putInt("history_card_option", option.id)
        view.updatePeriodText()
        // Runs after the preference write because loadItems reads the stored option back to choose
        // its items.
        resume()
    }

    companion object {
        @JvmStatic
        suspend fun loadItems(presenter: HistoryCardPresenter, fourWeeks: Boolean) {
            var maxValue = 0
            // The stored preference picks day or week items; the fourWeeks argument only reaches
            // each bar view.
            val items = if (!presenter.isFourWeeksOptionSelected()) presenter.model.getDayItems() else presenter.model.getWeekItems()
            val container: HistoryCardItemContainer = presenter.view.findViewById<HistoryCardItemContainer>(R.id.container)
            // Clearing first keeps repeated resume calls from stacking duplicate bars.
            container.removeAllViews()
            // With 7 items weightSum becomes 7.0, so child weights are measured against the bar
            // count.
            container.weightSum = items.size.toFloat()
            // For values 3, 8, 5 maxValue becomes 8; with all values zero or below it stays 0.
            items.forEach { if (it.value > maxValue) maxValue = it.value }
            items.forEach {
                container.addView(HistoryCardItemView(container.context, it, maxValue, fourWeeks))
            }
        }
    }
}
