/*
 * Wraps a like or unlike request so that a local change can be undone if the request fails. The
 * request runs on the IO scheduler and its result arrives on the Android main thread.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.message.requester.MessageRequester
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class StreamItemLikeInteractor @Inject constructor() {

    @Inject lateinit var messageRequester: MessageRequester
    @Inject lateinit var socialUpdateRequester: SocialUpdateRequester

    /**
     * revertLike runs only on error, before the subscriber sees it. Nothing is sent until the
     * returned Single is subscribed.
     */
    fun prepareLike(single: Single<ApiResponse>, revertLike: () -> Unit): Single<ApiResponse> {
        return single
                .doOnError { revertLike() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
