/*
 * Routes clicks on the coach's client list screen to its presenter, with one instance per button
 * as chosen by mAction. Actions 0 to 2 pass a closure to runIfWithinClientLimit, and the closure
 * names the add-client flow to run. Actions 1 and 2 also close the fab menu. Any other action
 * opens the coach membership screen.
 */
package coachclients

import android.view.View
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenter
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenterOnExtendedAddClientClickedClosure
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenterOnFabItemAddClientClickedClosure
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenterOnFabItemAddClientFromContactsClickedClosure
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.pro.sportgooi.R

class CoachHomeClientClickListener(
    private val mClientList: CoachHomeClientListFragment,
    private val mAction: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mAction) {
            0 -> {
                val presenter: CoachHomeClientListPresenter = mClientList.presenter
                presenter.runIfWithinClientLimit(CoachHomeClientListPresenterOnExtendedAddClientClickedClosure(presenter))
            }
            1 -> {
                val presenter: CoachHomeClientListPresenter = mClientList.presenter
                // The fab menu is closed right after the limit check is requested, whether or not
                // the presenter runs the closure.
                presenter.runIfWithinClientLimit(CoachHomeClientListPresenterOnFabItemAddClientClickedClosure(presenter))
                // Closes the fab menu after one of its items was chosen.
                (mClientList.view?.findViewById<View>(R.id.fab_collapsed) as BrandAwareFabMenu).close(true)
            }
            2 -> {
                val presenter: CoachHomeClientListPresenter = mClientList.presenter
                // Same as action 1 but with the contacts closure; the menu again closes
                // unconditionally after the call.
                presenter.runIfWithinClientLimit(CoachHomeClientListPresenterOnFabItemAddClientFromContactsClickedClosure(presenter))
                // Closes the fab menu after one of its items was chosen.
                (mClientList.view?.findViewById<View>(R.id.fab_collapsed) as BrandAwareFabMenu).close(true)
            }
            else -> mClientList.presenter.navigator.openCoachMembership()
        }
    }
}
