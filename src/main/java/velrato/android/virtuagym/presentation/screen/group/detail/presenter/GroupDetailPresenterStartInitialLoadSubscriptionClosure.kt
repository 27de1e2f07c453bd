/*
 * Initial-load callback that always asks the presenter to reload from remote, and binds and tracks
 * a non-null group.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.presenter

import velrato.android.common.domain.model.group.Group

class GroupDetailPresenterStartInitialLoadSubscriptionClosure(private val presenter: GroupDetailPresenter) : (Group?) -> Unit {
    override fun invoke(group: Group?) {
        presenter.run{
            reloadDataFromRemote()
            // A null group still triggers the remote reload above.
            group?.run {
                bindGroup(this)
                trackScreen()
            }
        }
    }
}
