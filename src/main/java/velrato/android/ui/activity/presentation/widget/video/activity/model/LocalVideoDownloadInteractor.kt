/*
 * Injectable holder for a VideoRequester, which member injection fills in after construction.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model

import velrato.android.common.domain.asset.requester.VideoRequester
import javax.inject.Inject

class LocalVideoDownloadInteractor @Inject constructor() {
    @Inject lateinit var videoRequester: VideoRequester
}
