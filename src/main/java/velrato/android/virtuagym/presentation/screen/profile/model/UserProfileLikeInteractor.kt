/*
 * Wraps a like request so the given action runs when the request fails, subscribing on the IO
 * scheduler and delivering on the Android main thread. The action does not run on success, and
 * after it runs the error still reaches the subscriber.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserProfileLikeInteractor @Inject constructor() {

    @Inject
    lateinit var userProfileRequester: UserProfileRequester

    fun runLikeRequest(single: Single<ApiResponse>, action: () -> Unit): Single<ApiResponse> {
        return single
            .doOnError { action() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
