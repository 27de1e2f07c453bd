/*
 * Loads the video workout items for one content type, pushes them to a view, and keeps the result
 * until its timestamp expires. A view must be given through attach before loadData, because
 * loadData reads the lateinit view for the content type and to show or hide the list. The fetch
 * runs on the IO dispatcher inside the presenter's scope. The items and the load time are then
 * stored, and the view either shows the list or hides itself.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.explore.vod.model.VideoWorkoutExploreInteractor
import velrato.android.virtuagym.presentation.widget.explore.vod.model.VideoWorkoutExploreInteractorGetVideoItemsClosure2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timeutils.isExpired
import javax.inject.Inject

class VideoWorkoutExplorePresenter @Inject constructor() : Presenter() {

    lateinit var view: View

    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var interactor: VideoWorkoutExploreInteractor
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails

    /**
     * Time of the last finished load; null means nothing has loaded yet, which forces the next
     * loadData call to fetch.
     */
    var lastLoadedTimestamp: Timestamp? = null
    var items: List<VideoWorkoutListItem> = emptyList()

    fun attach(view: View) {
        this.view = view
    }

    fun loadData() {
        val timestamp = lastLoadedTimestamp
        // Only reload when nothing was loaded yet or the last load has expired.
        if (timestamp == null || Timestamp.isExpired(timestamp)) {
            scope.launch {
                val videoDataType = view.videoDataType
                this@VideoWorkoutExplorePresenter.items = withContext(
                    Dispatchers.IO,
                    VideoWorkoutExploreInteractorGetVideoItemsClosure2(videoDataType, interactor)
                )
                // This is set even when the result is empty, so an empty list also stops reloading
                // until this timestamp expires.
                lastLoadedTimestamp = Timestamp.now()
                if (items.isNotEmpty()) {
                    view.showItems(items)
                } else {
                    view.hide()
                }
            }
        }
    }

    interface View {
        fun showItems(items: List<VideoWorkoutListItem>)
        val videoDataType: VideoWorkoutContentType
        fun hide()
    }
}
