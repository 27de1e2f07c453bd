/*
 * Abstract base holding a visible flag, false at start, and a lateinit BottomMenu.
 */
package velrato.android.common.presentation.widget.menu

abstract class BottomMenuPresenter {

    var visible = false
    lateinit var bottomMenu: BottomMenu

    interface MenuExitListener

}
