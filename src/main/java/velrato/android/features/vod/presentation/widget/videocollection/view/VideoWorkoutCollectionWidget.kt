/*
 * Shows a horizontal, paged strip of video workouts for one collection and passes user actions to
 * an outside listener. Injection runs in initViews, and onVisible then inflates the layout, builds
 * the adapter and pagination handler, submits the current videos and registers the widget as the
 * presenter's view. A click goes through handleItemClick, which either opens the become-pro dialog
 * for a pro-only video or passes the video through the presenter's view back to onVideoClicked and
 * on to the listener. The pagination handler's next-page callback asks the listener for more items
 * by offset, and the top action reports a close.
 */
package velrato.android.features.vod.presentation.widget.videocollection.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.vod.injection.component.VideoWorkoutViewComponent
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutAdapter
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import velrato.android.features.vod.presentation.widget.videocollection.presenter.VideoWorkoutCollectionPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

open class VideoWorkoutCollectionWidget : ContentBaseWidget, VideoWorkoutCollectionPresenter.View {

    @Inject
    public lateinit var presenter: VideoWorkoutCollectionPresenter

    @Inject
    public lateinit var userDetails: UserDetails

    @Inject
    public lateinit var clubFeatures: ClubFeatures

    lateinit var adapter: VideoWorkoutAdapter
    /**
     * Optional; while it is null, close, page and selection events are dropped.
     */
    private var listener: Listener? = null
    /**
     * Page requests are only sent while this is non-null.
     */
    public var collectionItem: VideoOnDemandCollectionItem? = null
    /**
     * Read only in onVisible, when it is handed to the adapter, so later assignments are not shown
     * by this code.
     */
    var videos: List<VideoWorkoutListItem> = listOf()

    public interface Listener {
        public fun onClosed()
        public fun onPageRequested(collectionItem: VideoOnDemandCollectionItem, offset: Int, pageSize: Int)
        public fun onVideoSelected(video: VideoWorkoutListItem)
    }

    public constructor(context: Context) : super(context)
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Fills the lateinit fields that shouldShow, onVisible and handleItemClick read; touching them
     * before this runs throws.
     */
    public override fun initViews() {
        val component = CommonInjector.factory.createForView(VideoWorkoutViewComponent::class, this)
        (component as VideoWorkoutViewComponent).injectCollectionWidget(this)
    }

    public override fun shouldShow(): Boolean {
        // Hidden only for a logged-in user whose club has neither fitness on demand nor video
        // workouts enabled; a logged-out user always sees it.
        return !userDetails.isLoggedIn || clubFeatures.isFitnessOnDemandEnabled() || clubFeatures.isVideoWorkoutsEnabled()
    }

    public override fun onVisible() {
        val mView = View.inflate(getContext(), R.layout.widget_video_collection_view, null)
        setContentView(mView)
        clearContentPadding()

        val list: RecyclerView = findViewById<RecyclerView>(R.id.list)
        // The pagination handler below casts this back to LinearLayoutManager, so it must stay a
        // linear layout manager.
        list.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)

        val horizontalSpace: Int = resources.getDimensionPixelSize(R.dimen.content_spacing)
        list.addItemDecoration(HorizontalSpaceItemDecoration(horizontalSpace))

        adapter = VideoWorkoutAdapter(VideoWorkoutAdapter.Size.COMPACT, object: VideoWorkoutViewHolder.Listener {
            public override fun onItemClicked(videoWorkout: VideoWorkoutListItem) {
                handleItemClick(videoWorkout)
            }
        })

        val paginationHandler: RecyclerViewPaginationHandler = RecyclerViewPaginationHandler(list, (list.layoutManager as LinearLayoutManager), PAGE_SIZE)
        paginationHandler.nextPageListener = object: RecyclerViewPaginationHandler.NextPageListener {
            public override fun onNextPage(page: Int) {

                collectionItem?.let {
                    // The page index (1 is the first page) is converted to an item offset, so with
                    // PAGE_SIZE 10, page 2 arrives as offset 10.
                    this@VideoWorkoutCollectionWidget.listener?.onPageRequested(it, (page - 1) * PAGE_SIZE, PAGE_SIZE)
                }

            }
        }

        val scrollListener = RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler)
        // Wraps the handler in a scroll listener attached to the same list the handler was built
        // with.
        paginationHandler.recyclerView.setOnScrollListener(scrollListener)

        list.adapter = adapter

        // Shows the videos held at the moment the widget becomes visible.
        adapter.submitList(videos)

        setTopActionResource(R.string.show_all) { onTopActionClicked() }

        presenter.view = this
    }

    public override fun onContentShown() {

    }

    /**
     * Open so subclasses can replace what the top action does; by default it only reports a close.
     */
    open fun onTopActionClicked() {
        listener?.onClosed()
    }

    open fun handleItemClick(videoWorkout: VideoWorkoutListItem) {

        // A pro-only video for a non-pro user opens the become-pro dialog instead, whose callback
        // opens the pro screen with the message type's translation, and the click goes no further.
        if (videoWorkout.isProOnly && !presenter.userDetails.isPro) {
            presenter.becomeProController.showClubUserBecomeProDialog(videoWorkout.contentType.proMessageType, object: BecomeProController.Listener {
                public override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
                    presenter.proNavigator.openPro(messageType.translation)
                }
            })
            return
        }

        // The presenter's view is this widget once onVisible has run, so the click ends in
        // onVideoClicked and reaches the listener.
        presenter.view.onVideoClicked(videoWorkout)
    }

    public fun setListener(listener: Listener) {
        this.listener = listener
    }

    public fun setWidgetTitle(title: String) {
        // The adapter is only created in onVisible, so a title set before the widget becomes
        // visible is dropped.
        if (this::adapter.isInitialized) setTitle(title)
    }

    public override fun onVideoClicked(video: VideoWorkoutListItem) {
        listener?.onVideoSelected(video)
    }

    public companion object {
        const val FIRST_PAGE = 0
        /**
         * Used both as the handler's page size and as the size and offset step of each page
         * request, so with 10, page 3 asks for offset 20.
         */
        const val PAGE_SIZE = 10
    }
}
