/*
 * Contract for a dialog that edits one float value and reports OK and Cancel through a listener.
 */
package velrato.android.common.presentation.widget.dialog

import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

interface ValueFloatDialog {
    fun show()
    fun setListener(listener: OkCancelDialog.Listener?)
    fun setValue(value: Float)
    fun getValue(): Float
}
