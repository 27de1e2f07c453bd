/*
 * Wraps one ModifyMode; finishActionMode ends its action mode only while one is active, and
 * otherwise does nothing.
 */
package velrato.android.virtuagym.presentation.widget.modifymode

abstract class ModifyModePresenter<Listener : ModifyMode.Listener,
    Mode : ModifyMode<Listener>> internal constructor(private val modifyMode: Mode) {

    fun finishActionMode() {
        if (modifyMode.isActive) {
            modifyMode.actionMode!!.finish()
        }
    }

    fun isActive(): Boolean {
        return modifyMode.isActive
    }
}
