/*
 * Shows a group's followings on the shared user list screen. It injects its presenter, hands
 * itself over as the view and answers the requests for group id, title and empty-list text.
 */
package velrato.android.virtuagym.presentation.screen.following.view

import android.os.Bundle
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.following.presenter.UserFollowingsPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class UserFollowingsActivity : UsersListActivity(), UserFollowingsPresenter.View {
    companion object {
        const val EXTRA_REMOTE_GROUP_ID = "extra_remote_group_id"
    }

    @Inject
    lateinit var followingsPresenter: UserFollowingsPresenter

    override fun getPresenter(): UserListPresenter<*> = followingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit presenter is only usable after this injection, so the two lines below must
        // stay after it.
        Injector.getActivityComponent(this).injectUserFollowingsActivity(this)
        followingsPresenter.view = this
        followingsPresenter.attachView(this)
    }

    /**
     * Reads the same extra key as the followers screen and yields 0 when the extra is absent.
     */
    override fun getRemoteGroupId(): Int = intent.getIntExtra(EXTRA_REMOTE_GROUP_ID, 0)
    override fun getTitleRes(): Int = R.string.followings
    override fun getNoContentMessage(): Int = R.string.user_followings_no_content
}
