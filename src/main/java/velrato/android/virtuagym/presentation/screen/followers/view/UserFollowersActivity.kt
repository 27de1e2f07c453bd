/*
 * Shows a group's followers by reusing the shared user list screen. It injects its own presenter,
 * registers itself as that presenter's view and supplies the group id, title and empty-list text
 * the presenter and base screen ask for.
 */
package velrato.android.virtuagym.presentation.screen.followers.view

import android.os.Bundle
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.followers.presenter.UserFollowersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class UserFollowersActivity : UsersListActivity(), UserFollowersPresenter.View {
    companion object {
        const val EXTRA_REMOTE_GROUP_ID = "extra_remote_group_id"
    }

    @Inject
    lateinit var followersPresenter: UserFollowersPresenter

    override fun getPresenter(): UserListPresenter<*> = followersPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next lines read the lateinit presenter, or that access
        // throws.
        Injector.getActivityComponent(this).injectUserFollowersActivity(this)
        followersPresenter.view = this
        followersPresenter.attachView(this)
    }

    /**
     * Falls back to 0 when the starting intent carries no group id.
     */
    override fun getRemoteGroupId(): Int = intent.getIntExtra(EXTRA_REMOTE_GROUP_ID, 0)
    override fun getTitleRes(): Int = R.string.followers
    override fun getNoContentMessage(): Int = R.string.user_followers_no_content


}
