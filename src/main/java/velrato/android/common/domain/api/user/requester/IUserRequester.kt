/*
 * Contract for fetching the current user and uploading its changes, each delivered as an RxJava
 * Single.
 */
package velrato.android.common.domain.api.user.requester

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.model.user.User
import rx.Single

interface IUserRequester {
    fun getCurrentUser(): Single<User>

    fun putCurrentUser(user: User): Single<ApiResponse>
}
