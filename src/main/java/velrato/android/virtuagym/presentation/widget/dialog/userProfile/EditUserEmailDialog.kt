/*
 * Fragment dialog for editing the email address, prefilled with the email stored in prefs.
 * onCreateDialog builds and shows an AlertDialog with Cancel and OK buttons. It then fills and
 * restricts the input and hands the OK click to a ViewClickHandler built with this fragment.
 */
package velrato.android.virtuagym.presentation.widget.dialog.userProfile

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import app.click.ViewClickHandler
import android.os.Bundle
import android.text.InputFilter
import android.view.WindowManager
import android.widget.EditText

import androidx.fragment.app.DialogFragment

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class EditUserEmailDialog @Inject constructor() : DialogFragment() {

    interface Listener {
        fun onConfirmed()
    }

    @Inject lateinit var userMapper: UserMapper
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var fitnessUserRequester: FitnessUserRequester
    @Inject lateinit var dialogFactory: DialogFactory

    lateinit var dialogView: AlertDialog
    var listener: Listener? = null

    var loadingDialog: LoadingDialog? = null

    companion object {
        val requestCode = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Throws if the fragment is not attached to an activity.
        val inflater = activity!!.layoutInflater
        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.dialog_edit_email, null)

        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
                .setTitle(R.string.user_profile_edit_email)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, null)

        dialogView = builder.create()

        val window = dialogView.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        // Shown first because the content views and getButton are only available once the dialog
        // is shown.
        dialogView.show()
        val email = dialogView.findViewById(R.id.input_email) as EditText
        email.setText(VelratoAppBase.prefs.getEmail())
        // Assigning filters replaces any set in the layout with CustomInputFilter(EMAIL) plus a
        // 60-character cap. Because they are set after setText, the prefilled email appears as
        // stored and only later edits pass through them; for example, typing a 61st character is
        // dropped.
        email.filters = arrayOf<InputFilter>(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(60))

        val positiveButton = dialogView.getButton(AlertDialog.BUTTON_POSITIVE)
        // Replacing the button's listener after show() stops OK from dismissing the dialog by
        // itself.
        positiveButton.setOnClickListener(ViewClickHandler(this))

        return dialogView
    }
}
