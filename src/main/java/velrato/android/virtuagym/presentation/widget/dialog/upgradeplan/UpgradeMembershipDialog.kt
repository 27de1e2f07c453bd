/*
 * Fragment dialog that tells a coach the client limit is reached and offers an upgrade.
 * onCreateDialog builds and shows an AlertDialog, fills in the combined warning text and picks an
 * image from the current membership type. It then wires the buttons: Upgrade opens the coach
 * membership screen through the navigator, and both buttons take the accent color. The injected
 * fields are read here, so they must be set first.
 */
package velrato.android.virtuagym.presentation.widget.dialog.upgradeplan

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class UpgradeMembershipDialog @Inject constructor() : DialogFragment() {

    companion object {
        val requestCode = 0
    }

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var coachMembershipInteractor: CoachMembershipInteractor
    @Inject lateinit var accentColor: AccentColor

    internal lateinit var dialogView: AlertDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.dialog_upgrade_membership, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
                .setTitle(R.string.upgrade_membership)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.dialog_button_upgrade, null)

        dialogView = builder.create()

        // The window can be null, hence the check; the soft input mode asks for the keyboard when
        // the dialog gains focus.
        val window = dialogView.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        // show() must come first, since the content views and the buttons returned by getButton
        // only exist once the dialog is shown.
        dialogView.show()

        val text = resources.getString(
                R.string.warning_limit_clients_reached
        ) + " " + resources.getString(R.string.upgrade_to_add_clients)

        val descriptionTextView = dialogView.findViewById(R.id.description) as TextView
        descriptionTextView.text = text

        val imageView = dialogView.findViewById(R.id.image) as ImageView
        // A GOLD member sees the diamond image, and every other type sees the gold one.
        if (coachMembershipInteractor.getMembership().type == CoachMembership.Type.GOLD) {
            imageView.setImageResource(R.drawable.ic_spaceship_diamond)
        } else {
            imageView.setImageResource(R.drawable.ic_spaceship_gold)
        }

        val positiveButton = dialogView.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton = dialogView.getButton(AlertDialog.BUTTON_NEGATIVE)

        // Set after show(), this listener replaces AlertDialog's own, so tapping Upgrade does not
        // dismiss the dialog.
        positiveButton.setOnClickListener {
            navigator.openCoachMembership()
        }

        positiveButton.setTextColor(accentColor.colorValue)
        negativeButton.setTextColor(accentColor.colorValue)

        return dialogView
    }
}
