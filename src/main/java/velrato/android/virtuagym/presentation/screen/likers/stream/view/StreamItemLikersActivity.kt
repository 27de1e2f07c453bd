/*
 * Shows who liked a message or social update, taking the entity's kind and id from the launching
 * intent's extras. onCreate injects the presenter, then sets this activity as its view and
 * attaches it, so the presenter can read type and entityId when it fetches.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.view

import android.os.Bundle
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.likers.stream.presenter.StreamItemLikersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class StreamItemLikersActivity : UsersListActivity(), StreamItemLikersPresenter.View {

    enum class Type {
        MESSAGE, SOCIAL_UPDATE
    }

    override fun getPresenter(): UserListPresenter<*> = itemLikersPresenter

    @Inject lateinit var itemLikersPresenter: StreamItemLikersPresenter
    override fun getTitleRes(): Int = R.string.social_people_that_like_this
    override fun getNoContentMessage(): Int = R.string.likers_no_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the presenter is touched, because itemLikersPresenter is
        // lateinit and reading it earlier throws.
        Injector.getActivityComponent(this).injectStreamItemLikersActivity(this)

        itemLikersPresenter.view = this
        itemLikersPresenter.attachView(this)
    }

    /**
     * The extra is cast straight to Type, so launching without extra_entity_type throws here
     * instead of giving a default.
     */
    override val type: StreamItemLikersActivity.Type
        get() = intent.getSerializableExtra("extra_entity_type") as Type

    /**
     * A missing extra_entity_id gives 0, which is passed on to the requester unchecked.
     */
    override val entityId: Int
        get() = intent.getIntExtra("extra_entity_id", 0)

    companion object
}
