/*
 * Builds the app's dialogs, each attached to the injected Activity. The date picker and the
 * loading dialog take the accent color. Every prompt variant gets a default listener that
 * dismisses on OK and cancels on Cancel, so callers only have to show the result. The injected
 * fields must be set before any builder runs, or the lateinit access throws.
 */
package velrato.android.common.presentation.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import javax.inject.Inject

class DialogFactory @Inject constructor() {

    /**
     * Owns every dialog built here, and strings given as resource ids are also resolved against
     * it.
     */
    @Inject lateinit var activity: Activity
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var velocityUnit: VelocityUnit
    @Inject lateinit var distanceUnit: DistanceUnit

    /**
     * Only the button text is tinted with the accent color.
     */
    fun getDatePickerDialog(): DatePickerDialog {
        val dialog = DatePickerDialog(activity)
        dialog.buttonTextColor = accentColor.getColorValue()
        return dialog
    }

    fun getLoadingDialog(message: String): LoadingDialog {
        val dialog = LoadingDialog(activity, message)
        dialog.color = accentColor.getColorValue()
        // Back presses and outside touches cannot close it, so the caller must dismiss it when the
        // work ends.
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Resolves the content string right away and shows no title, unlike the title variant below,
     * which passes the raw resource ids on to MessageDialog.
     */
    fun getMessageDialogFromResource(@StringRes contentResourceId: Int): MessageDialog {
        return MessageDialog(activity, null, activity.getString(contentResourceId))
    }

    fun getMessageDialogWithTitleResource(@StringRes titleResourceId: Int?, @StringRes contentResourceId: Int): MessageDialog {
        return MessageDialog(activity, titleResourceId, contentResourceId)
    }

    fun getMessageDialogFromText(message: String): MessageDialog {
        return MessageDialog(activity, null, message)
    }

    fun getMessageDialogWithTitle(messageTitle: String?, message: String): MessageDialog {
        return MessageDialog(activity, messageTitle, message)
    }

    /**
     * The listener receives the index of the tapped item in the order of options. A null title
     * leaves the dialog without a title.
     */
    fun getListDialog(options: List<String>, listener: DialogInterface.OnClickListener, title: String? = null): AlertDialog {
        val optionsDialog = AlertDialog.Builder(activity)
        val optionsArr = options.toTypedArray()
        if (title != null) {
            optionsDialog.setTitle(title)
        }
        optionsDialog.setItems(optionsArr, listener)
        return optionsDialog.create()
    }

    fun getPromptDialog(@StringRes contentResId: Int, @StringRes okButtonTextResId: Int): PromptDialog {
        val dialog = PromptDialog(activity, contentResId, okButtonTextResId)
        // Dismisses on OK and cancels on Cancel. Dialog.cancel also fires any OnCancelListener set
        // on the dialog before dismissing it, so callers that listen for cancellation can tell the
        // two buttons apart.
        dialog.setListener(object : OkCancelDialog.Listener {
            // The dialog argument may be null, and the safe call then does nothing.
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        return dialog
    }

    /**
     * Adds a title resource to the plain prompt, and the button behaviour matches getPromptDialog.
     */
    fun getPromptDialogWithTitle(
        @StringRes titleId: Int?,
        @StringRes contentResId: Int,
        @StringRes okButtonTextResId: Int
    ): PromptDialog {
        val dialog = PromptDialog(activity, titleId, contentResId, okButtonTextResId)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        return dialog
    }

    /**
     * Combines a title resource with literal message text, unlike the other title variants, which
     * take a content resource id.
     */
    fun getPromptDialogWithTitleAndMessage(
        @StringRes title: Int?,
        message: String,
        @StringRes okButtonTextResId: Int
    ): PromptDialog {
        val dialog = PromptDialog(activity, title, message, okButtonTextResId)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        return dialog
    }

    /**
     * The only variant that also sets the Cancel button text, and it uses the same dismiss and
     * cancel pair.
     */
    fun getPromptDialogWithTitleAndButtons(
        @StringRes titleId: Int?,
        @StringRes contentResId: Int,
        @StringRes okButtonTextResId: Int,
        @StringRes cancelButtonTextId: Int
    ): PromptDialog {
        val dialog = PromptDialog(activity, titleId, contentResId, okButtonTextResId, cancelButtonTextId)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        return dialog
    }

    /**
     * Takes literal text only, with no title or button text resources.
     */
    fun getPromptDialogWithMessage(message: String): PromptDialog {
        val dialog = PromptDialog(activity, message)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        return dialog
    }

    /**
     * Unlike the date picker, no accent color is applied here.
     */
    fun getUnitPickerDialog(): UnitPickerDialog {
        return UnitPickerDialog(activity)
    }
}
