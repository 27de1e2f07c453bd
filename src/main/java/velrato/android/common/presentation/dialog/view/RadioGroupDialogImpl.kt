/*
 * Radio-button dialog filled from a given list of strings; the constructor registers the listener
 * and title, and the preselected position is checked only after the base class has set up its
 * content.
 */
package velrato.android.common.presentation.dialog.view

import android.content.Context
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog

class RadioGroupDialogImpl(context: Context, title: String, private var options: List<String>, private val selectionListener: RadioGroupDialog.Listener, private val preselectedPosition: Int) : RadioGroupDialog(context) {

    init {
        setListener(selectionListener)
        setTitle(title)
    }

    override fun setupContent() {
        super.setupContent()
        setCheckedItem(preselectedPosition)
    }

    override fun getRadioItems(): List<String> {
        return options
    }
}
