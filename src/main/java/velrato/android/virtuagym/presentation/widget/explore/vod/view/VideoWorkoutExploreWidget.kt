/*
 * Binds a video workout collection widget to VideoWorkoutExplorePresenter for one content type
 * chosen in the layout. The content type is read from the layout attributes. The presenter is
 * injected in initViews, attached in onVisible and asked to load in onContentShown, and it calls
 * back through showItems or hide. Clicks on the top action and on items are tracked with the
 * content type as an analytics parameter. Navigation to the overview or detail screen goes through
 * the presenter's navigator.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.view

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.getStyleable
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.explore.vod.presenter.VideoWorkoutExplorePresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class VideoWorkoutExploreWidget(
    context: Context,
    attrs: AttributeSet
) : VideoWorkoutCollectionWidget(context, attrs), VideoWorkoutExplorePresenter.View {

    override lateinit var videoDataType: VideoWorkoutContentType

    @Inject lateinit var explorePresenter: VideoWorkoutExplorePresenter

    override fun initViews() {
        super.initViews()
        // Fills explorePresenter, so any use of the presenter depends on initViews having run
        // first.
        Injector.getViewComponent(this).injectVideoWorkoutExploreWidget(this)
    }

    override fun onContentShown() {
        explorePresenter.loadData()
    }

    override fun onVisible() {
        super.onVisible()
        setTitleForContentType(videoDataType)
        explorePresenter.attach(this)
    }

    override fun shouldShow(): Boolean {
        return when (videoDataType) {
            VideoWorkoutContentType.VOD_VIDEO -> {
                // VOD videos show unless the user is logged in and fitness on demand is off:
                // logged in with the feature off gives !(true && true) = false, and a logged-out
                // user always sees them.
                !(userDetails.isLoggedIn && !clubFeatures.isFitnessOnDemandEnabled())
            }
            VideoWorkoutContentType.CLUB_VIDEO -> {
                // Club videos show only when the club has video workouts enabled.
                clubFeatures.isVideoWorkoutsEnabled()
            }
        }
    }

    private fun setTitleForContentType(contentType: VideoWorkoutContentType) {
        val titleId = when (contentType) {
            VideoWorkoutContentType.VOD_VIDEO -> contentType.titleResId
            VideoWorkoutContentType.CLUB_VIDEO -> {
                // Users with coaching features see the video library title instead of the content
                // type's own title.
                when (userDetails.hasCoachingFeatures()) {
                    true -> R.string.video_library
                    false -> contentType.titleResId
                }
            }
        }
        setTitle(titleId)
    }

    override fun setAttributes(attrs: AttributeSet) {
        attrs.getStyleable(context, velrato.virtuagym.client.android.R.styleable.VideoWorkoutExploreWidget) {
            // The layout attribute holds the content type as an ordinal.
            val contentTypeOrdinal = getInt(R.styleable.VideoWorkoutExploreWidget_videoContentType, -1)
            // 0 maps to VOD_VIDEO and 1 maps to CLUB_VIDEO. A missing attribute yields -1 and,
            // like any other value, throws, so every layout using this widget must set
            // videoContentType.
            videoDataType = when (contentTypeOrdinal) {
                0 -> VideoWorkoutContentType.VOD_VIDEO
                1 -> VideoWorkoutContentType.CLUB_VIDEO
                else -> throw Exception("Please assign a correct contentType in layout file.")
            }
        }
    }

    override fun onTopActionClicked() {
        val params = AnalyticsParameterBuilder().apply {
            // Reads the content type through the presenter's view, which is this widget once
            // attach has run.
            addParameter(AnalyticsParameterEvent.CONTENT_TYPE, explorePresenter.view.videoDataType.type)
        }
        explorePresenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, params)

        val navigator: Navigator = explorePresenter.navigator
        // The club flag is true only for CLUB_VIDEO, and the coaching flag comes from the
        // presenter's user details.
        val config = VideoWorkoutOverviewActivity.Config(
            explorePresenter.view.videoDataType,
            null,
            Timestamp.now(),
            explorePresenter.view.videoDataType == VideoWorkoutContentType.CLUB_VIDEO,
            explorePresenter.userDetails.hasCoachingFeatures()
        )

        navigator.openVideoWorkoutOverview(config)
        super.onTopActionClicked()
    }

    override fun handleItemClick(item: VideoWorkoutListItem) {
        val params = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_TYPE, explorePresenter.view.videoDataType.type)
        }
        explorePresenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, params)
        super.handleItemClick(item)
    }

    override fun showItems(items: List<VideoWorkoutListItem>) {
        visible()
        videos = items
        // The adapter gets the list only when the list view exists; videos is stored either way.
        if (findViewById<android.view.View>(R.id.list) != null) {
            adapter.submitList(items)
        }
    }

    override fun hide() {
        gone()
    }

    override fun onVideoClicked(item: VideoWorkoutListItem) {
        val navigator: Navigator = explorePresenter.navigator
        // The detail screen opens with the clicked item's own id and content type, while the club
        // flag follows this widget's content type.
        val config = VideoWorkoutDetailActivity.Config(
            item.videoId,
            item.contentType,
            explorePresenter.view.videoDataType == VideoWorkoutContentType.CLUB_VIDEO,
            explorePresenter.userDetails.hasCoachingFeatures(),
            Timestamp.now()
        )
        navigator.openVideoWorkoutDetail(config)
    }
}
