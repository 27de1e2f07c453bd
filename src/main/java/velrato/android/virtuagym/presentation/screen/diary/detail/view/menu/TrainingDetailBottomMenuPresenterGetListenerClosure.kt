/*
 * Forwards bottom menu clicks to the presenter's menuListener, one callback per item id; ids not
 * listed are ignored. The listener is read at click time, so it may be assigned after this closure
 * is created but must be set before the first click.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view.menu

import android.view.MenuItem
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.virtuagym.pro.sportgooi.R

class TrainingDetailBottomMenuPresenterGetListenerClosure(private val presenter: TrainingDetailBottomMenuPresenter) :
    BottomMenu.OnMenuItemClickedListener {

    override fun onMenuItemClicked(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.menu_move -> presenter.menuListener.onMoveClicked()
            R.id.menu_duplicate -> presenter.menuListener.onDuplicateClicked()
            R.id.mark_done -> presenter.menuListener.onMarkDoneClicked()
            R.id.mark_undone -> presenter.menuListener.onMarkUndoneClicked()
            R.id.menu_delete -> presenter.menuListener.onDeleteClicked()
            R.id.link -> presenter.menuListener.onLinkClicked()
            R.id.unlink -> presenter.menuListener.onUnlinkClicked()
        }
    }
}
