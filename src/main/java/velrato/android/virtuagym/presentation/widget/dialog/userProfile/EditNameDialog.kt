/*
 * Fragment dialog with first and last name fields, prefilled from the stored profile.firstname and
 * profile.lastname preferences. onCreateDialog builds an AlertDialog with Cancel and OK buttons,
 * then shows it so its views and buttons exist. It fills the two fields and routes the OK click to
 * a ViewClickHandler built with this fragment.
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

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class EditNameDialog @Inject constructor() : DialogFragment() {

    interface Listener {
        fun onConfirmed()
    }

    @Inject lateinit var fitnessUserRequester: FitnessUserRequester
    @Inject lateinit var userMapper: UserMapper
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var userDetails: UserDetails

    lateinit var dialogView: AlertDialog
    var listener: Listener? = null

    var loadingDialog: LoadingDialog? = null

    companion object {
        val requestCode = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The !! throws if the fragment is not attached to an activity at this point.
        val inflater = activity!!.layoutInflater
        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.dialog_edit_name, null)

        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
                .setTitle(R.string.user_profile_edit_name)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, null)

        dialogView = builder.create()

        val window = dialogView.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        // Shown before the lookups below, because getButton returns null until the dialog is
        // shown.
        dialogView.show()

        val text = dialogView.findViewById(R.id.input_firstname) as EditText
        text.setText(VelratoAppBase.prefs.getString("profile.firstname"))

        val lname = dialogView.findViewById(R.id.input_lastname) as EditText
        lname.setText(VelratoAppBase.prefs.getString("profile.lastname"))

        val positiveButton = dialogView.getButton(AlertDialog.BUTTON_POSITIVE)
        // Set after show(), this listener replaces the one AlertDialog installs, so tapping OK
        // does not close the dialog on its own. Cancel keeps its default and simply dismisses.
        positiveButton.setOnClickListener(ViewClickHandler(this))

        return dialogView
    }
}
