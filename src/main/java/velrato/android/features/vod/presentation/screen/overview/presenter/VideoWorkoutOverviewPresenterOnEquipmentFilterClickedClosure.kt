/*
 * Opens the equipment filter. Equipment options are loaded on the IO dispatcher, from the VOD or
 * club interactor depending on the view's content type. They are wrapped in a multiple-selection
 * EquipmentFilterSetup kept on the presenter. That setup is then handed to the view and an
 * "equipment" tap event is tracked.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoWorkoutOverviewPresenterOnEquipmentFilterClickedClosure(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // Options are fetched only while the stored setup has none, so an empty result
            // triggers another fetch next time.
            if (presenter.equipmentFilter.options.isEmpty()) {
                val items = when (presenter.view.config.contentType) {
                    VideoWorkoutContentType.VOD_VIDEO -> presenter.videoWorkoutVodFilterInteractor.getEquipmentFilterOptions()
                    VideoWorkoutContentType.CLUB_VIDEO -> presenter.videoWorkoutClubFilterInteractor.getEquipmentFilterOptions()
                }
                presenter.equipmentFilter = EquipmentFilterSetup(
                    EquipmentFilterSetup.SelectionType.MULTIPLE, items
                )
            }
        }
        // This runs after withContext returns, so the view is updated on the caller's dispatcher
        // rather than IO.
        presenter.view.setEquipmentFilter(presenter.equipmentFilter)
        presenter.trackFilterEvent(
            "equipment", AnalyticsEvent.ACTION_FILTER_TAP
        )
    }
}
