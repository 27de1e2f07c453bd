/*
 * Shows a group's members in the shared users list screen. On creation it injects itself, sets
 * itself as the presenter's view and supplies the title and empty-state text. The presenter reads
 * the group through getGroup when it fetches pages, so the launching intent must carry a
 * serialized Group under "extra_remote".
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.view

import android.os.Bundle
import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.group.membersearch.presenter.GroupMembersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class GroupMembersActivity : UsersListActivity(), GroupMembersPresenter.View {

    companion object {

    }

    @Inject
    lateinit var membersPresenter: GroupMembersPresenter

    public override fun getPresenter(): UserListPresenter<*> = membersPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come first, because membersPresenter is lateinit and reading it on the
        // next lines before injection would throw.
        Injector.getActivityComponent(this).injectGroupMembersActivity(this)

        // The view property is set before attachView, so fetchUsers can reach getGroup through it.
        membersPresenter.view = this
        membersPresenter.attachView(this)
    }

    override fun getTitleRes() = R.string.social_group_members

    override fun getNoContentMessage() = R.string.members_no_content

    /**
     * The extra is cast without a check, so a missing extra or one that is not a Group throws
     * here.
     */
    override fun getGroup(): Group {
        val extras = intent
        return extras.getSerializableExtra("extra_remote") as Group
    }

}
