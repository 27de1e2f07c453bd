/*
 * Reacts to a dialog being dismissed on behalf of one of two owners, picked by constructor:
 * variant 0 hides the keyboard of a UserHeightDialog, and variant 1 finishes a
 * GroupDetailActivity.
 */
package dialogdismiss

import android.content.DialogInterface
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity

 class DialogDismissListener private constructor(variant: Int, owner: Any) : DialogInterface.OnDismissListener {
    @JvmField
    val `owner`: Any
    @JvmField
    val variant: Int


    override fun onDismiss(dialogInterface: DialogInterface?) {
        when (this.variant) {
            0 -> {
                val dialog: UserHeightDialog = this.owner as UserHeightDialog
                dialog.hideKeyboard()
            }
            else -> {
                val groupDetailActivity: GroupDetailActivity = this.owner as GroupDetailActivity
                // Dismissing the dialog therefore closes the whole group detail screen as well.
                groupDetailActivity.finish()
            }
        }
    }

    constructor(`owner`: UserHeightDialog) : this(0, owner)

    constructor(`owner`: GroupDetailActivity) : this(1, owner)

    init {
        this.variant = variant
        this.owner = owner
    }
}
