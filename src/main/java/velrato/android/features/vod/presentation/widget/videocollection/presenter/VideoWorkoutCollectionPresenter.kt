/*
 * Supplies the collection widget with injected user details, pro navigation and the become-pro
 * dialog controller, which the widget reads directly when handling clicks.
 */
package velrato.android.features.vod.presentation.widget.videocollection.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import javax.inject.Inject

class VideoWorkoutCollectionPresenter @Inject constructor() : Presenter() {

    @Inject
    public lateinit var userDetails: UserDetails

    @Inject
    public lateinit var proNavigator: IProNavigator

    @Inject
    lateinit var becomeProController: BecomeProController

    /**
     * Reading this before it is assigned throws, since it is lateinit; the widget assigns itself
     * here in onVisible.
     */
    public lateinit var view: View


    public interface View {
        public fun onVideoClicked(video: VideoWorkoutListItem)
    }

}
