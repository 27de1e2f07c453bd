/*
 * Shows a client invitation dialog whose content comes from the arguments Bundle that newInstance
 * fills. Create it through newInstance: onViewCreated reads the arguments with !!, so a fragment
 * made without them throws there. onViewCreated inflates the content view and sets the client name
 * as the title. It then picks the gender icon, fills the explanation string with email and name,
 * adds the remind-later and send-invite buttons, and finally calls show(). Name and email that are
 * missing from the Bundle become empty strings rather than null.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import velrato.android.common.data.Gender
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.pro.sportgooi.R

class CoachClientInvitationDialogFragment : CustomDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentView = View.inflate(context, R.layout.fragment_coach_client_invitation, null)
        setContentView(contentView)
        setTitle(arguments!!.getString(ARGUMENT_CLIENT_NAME) ?: "")

        // When fromInitial returns null the male icon is used. Only Gender.MALE maps to the male
        // drawable; every other gender gets the female one.
        when (Gender.fromInitial(arguments!!.getString(ARGUMENT_CLIENT_GENDER)) ?: Gender.MALE) {
            Gender.MALE -> requireView().findViewById<ImageView>(R.id.gender_icon).setImageDrawable(resources.getDrawable(R.drawable.ic_gender_profiles_male))
            else -> requireView().findViewById<ImageView>(R.id.gender_icon).setImageDrawable(resources.getDrawable(R.drawable.ic_gender_profiles_female))
        }
        val email = arguments!!.getString(ARGUMENT_CLIENT_EMAIL) ?: ""
        val name = arguments!!.getString(ARGUMENT_CLIENT_NAME) ?: ""
        requireView().findViewById<TextView>(R.id.description).text = resources.getString(R.string.client_invitation_explanation, email, name)
        val cancel = resources.getString(R.string.signuplogin_remindlater)
        setNegativeButton(cancel) {
            hide()
        }
        val confirm = resources.getString(R.string.send_invite)
        setPositiveButton(confirm) {
            hide()
        }
        show()
    }

    companion object {
        const val ARGUMENT_CLIENT_NAME = "client_name"
        const val ARGUMENT_CLIENT_EMAIL = "client_email"
        const val ARGUMENT_CLIENT_GENDER = "client_gender"

        fun newInstance(gender: Gender?, name: String, email: String): CoachClientInvitationDialogFragment =
                CoachClientInvitationDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARGUMENT_CLIENT_NAME, name)
                        putString(ARGUMENT_CLIENT_EMAIL, email)
                        // A null gender stores a null initial under the gender key, which leads to
                        // the fallback above.
                        putString(ARGUMENT_CLIENT_GENDER, gender?.initial)
                    }
                }
    }
}
