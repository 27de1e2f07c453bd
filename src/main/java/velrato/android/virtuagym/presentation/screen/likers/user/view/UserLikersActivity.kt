/*
 * Lists the users who liked an item identified by the remote group id in the launch intent, using
 * UserLikersPresenter. onCreate injects first, then sets this activity as the presenter's view and
 * attaches it, so remoteGroupId can be read during fetches.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.view

import android.os.Bundle
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.likers.user.presenter.UserLikersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class UserLikersActivity : UsersListActivity(), UserLikersPresenter.View {

    override fun getPresenter(): UserListPresenter<*> = likersPresenter

    @Inject lateinit var likersPresenter: UserLikersPresenter
    override fun getTitleRes(): Int = R.string.likes
    override fun getNoContentMessage(): Int = R.string.user_likers_no_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getActivityComponent(this).injectUserLikersActivity(this)

        likersPresenter.view = this
        likersPresenter.attachView(this)
    }

    /**
     * If extra_remote_group_id is missing this is 0, and it still goes into the likers request.
     */
    override val remoteGroupId: Int
        get() = intent.getIntExtra("extra_remote_group_id", 0)

    companion object
}
