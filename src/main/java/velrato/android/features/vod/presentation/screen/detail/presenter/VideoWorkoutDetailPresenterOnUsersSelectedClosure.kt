/*
 * Saves the selected users into the view config, then plans the video workout as an activity with
 * true passed and finishes the view with a result, in that order.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import velrato.android.common.domain.model.user.UserWeight
import kotlinx.coroutines.CoroutineScope

// Stores the selected users and plans the workout for them.
class VideoWorkoutDetailPresenterOnUsersSelectedClosure(private val presenter: VideoWorkoutDetailPresenter, private val selectedUsers: List<UserWeight>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view.getConfig().selectedUsers = selectedUsers
        presenter.planVideoWorkoutAsActivity(true)
        presenter.view.finishWithResult()
    }
}
