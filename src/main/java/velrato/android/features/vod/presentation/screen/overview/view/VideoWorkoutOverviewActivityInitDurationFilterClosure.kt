/*
 * On each tap, builds the duration filter options if the presenter has none cached, then shows
 * them in a bottom sheet and logs a filter-tap event. The list is stored on the presenter, so
 * later taps reuse it instead of building it again.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.view.View
import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem.DurationOption
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenterOnDurationFilterClickedClosure2
import velrato.android.virtuagym.pro.sportgooi.R

internal class VideoWorkoutOverviewActivityInitDurationFilterClosure(private val activity: VideoWorkoutOverviewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = activity.presenter
        if (presenter.durationOptions == null) {
            val interactor = presenter.videoWorkoutVodFilterInteractor
            // The unit word is the plural form for a quantity of 2, lowercased using the app's
            // locale.
            val unit = interactor.resourceRetriever.resources.getQuantityString(
                R.plurals.duration_minutes_only_text,
                2
            ).toLowerCase(Language.getLocale())
            // The first option (no range) means any duration and is selected by default.
            presenter.durationOptions = listOf(
                null,
                MinutesRange(null, 20),
                MinutesRange(20, 40),
                MinutesRange(40, null)
            ).mapIndexed { index, range ->
                val title = when {
                    range == null -> interactor.resourceRetriever.resources.getString(R.string.any_duration)
                    // An open lower bound gives a "less than" title, so MinutesRange(null, 20)
                    // reads "< 20 " plus the unit word.
                    range.from == null -> "< ${range.to} $unit"
                    // An open upper bound gives MinutesRange(40, null) the title "> 40 " plus the
                    // unit word.
                    range.to == null -> "> ${range.from} $unit"
                    else -> "${range.from} - ${range.to} $unit"
                }
                // Ids run from 0 to 3 in list order, and only index 0 (any duration) gets true as
                // its last argument.
                BottomSheetDurationFilterOptionItem(index.toLong(), title, DurationOption(range), index == 0)
            }
        }

        presenter.view.showDurationFilterSheet(
            R.string.filter_duration,
            presenter.durationOptions!!.map { it.filterOptionItem },
            VideoWorkoutOverviewPresenterOnDurationFilterClickedClosure2(presenter)
        )

        presenter.trackFilterEvent("duration", AnalyticsEvent.ACTION_FILTER_TAP)
    }
}
