/*
 * Fragment dialog with a single username field. onCreateDialog builds an AlertDialog with Cancel
 * and OK buttons and shows it. It then prefills the field, limits input with an ASCII filter and
 * sends OK clicks to a ViewClickHandler built with this fragment. The injected userDetails is read
 * there, so it must be set before the dialog is created.
 */
package velrato.android.virtuagym.presentation.widget.dialog.userProfile

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import app.click.ViewClickHandler
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText

import androidx.fragment.app.DialogFragment

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

/**
 * Edits the username, starting from userDetails.username.
 */
class EditUsernameDialog @Inject constructor() : DialogFragment() {

    interface Listener {
        fun onConfirmed()
    }

    @Inject lateinit var userMapper: UserMapper
    @Inject lateinit var fitnessUserRequester: FitnessUserRequester
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var userDetails: UserDetails

    lateinit var dialogView: AlertDialog
    var listener: Listener? = null

    var loadingDialog: LoadingDialog? = null

    companion object {
        val requestCode = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Throws if the fragment has no activity at that moment.
        val inflater = activity!!.layoutInflater
        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.dialog_edit_username, null)

        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
                .setTitle(R.string.user_profile_edit_username)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, null)

        dialogView = builder.create()

        // The window may be null, and the soft input mode requests the keyboard when the dialog
        // gains focus.
        val window = dialogView.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        // Showing before the lookups matters, because the input view and getButton are not
        // available until the dialog is shown.
        dialogView.show()

        val text = dialogView.findViewById(R.id.input_username) as EditText
        text.setText(userDetails.username)
        // This array replaces any filters from the layout, such as one from a maxLength attribute.
        // Because it is set after setText, the ASCII filter leaves the prefilled username as is
        // and only acts on later edits.
        text.setFilters(arrayOf(CustomInputFilter(InputFilterType.ASCII)) )

        val positiveButton = dialogView.getButton(AlertDialog.BUTTON_POSITIVE)
        // Overriding the listener after show() keeps the dialog open until the request succeeds.
        positiveButton.setOnClickListener(ViewClickHandler(this))

        return dialogView
    }
}
