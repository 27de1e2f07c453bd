/*
 * Caches the built options in presenter.levelOptions, so every later tap reuses the same list
 * objects and their selection flags. trackFilterEvent later reads those flags to report the chosen
 * levels.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the level options from the difficulties on first use, then shows them and tracks the tap.
 */
class ActivityBrowserPresenterOnLevelFilterClickedClosure(
    private val presenter: ActivityBrowserPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (presenter.levelOptions == null) {
            // Creates one option per Difficulty constant, in declaration order. The int id is
            // widened to Long, and the label is resolved from the title resource.
            presenter.levelOptions = Difficulty.values().map {
                BottomSheetFilterOptionItem(uniqueId = it.id.toLong(), name = presenter.resourceRetriever.getString(it.titleResId))
            }
        }
        presenter.view.showFilterOptions(presenter.levelOptions!!)
        // This runs after levelOptions is set, because trackFilterEvent("level", ...) dereferences
        // it with !!.
        presenter.trackFilterEvent("level", AnalyticsEvent.ACTION_FILTER_TAP)
    }
}
