/*
 * Shows a congratulation dialog for a coach's membership tier, with confetti drawn behind its
 * content. In onViewCreated the fragment injects its presenter, builds the dialog content,
 * registers itself as the presenter's view, and reads the membership type from the presenter's
 * interactor to choose the description text and icon. The confetti is started on resume and
 * stopped on pause through presenter.view, which points back at this fragment. Both hooks
 * therefore depend on onViewCreated having assigned that view first.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.presentation.widget.confetti.ConfettiView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipConfirmationPresenter
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

/**
 * Acts as both the dialog and the presenter's view, so the presenter's calls land back on the
 * setters below.
 */
class CoachMembershipConfirmationFragment : CustomDialogFragment(), CoachMembershipConfirmationPresenter.View {

    /**
     * Filled by inject() in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: CoachMembershipConfirmationPresenter

    /**
     * Holds the view made by the latest startConfetti so stopConfetti can stop and detach that
     * same instance; null before the first resume.
     */
    var confettiView: ConfettiView? = null

    private fun initClickListener() {
        val continueText = resources.getString(R.string.continue_text)
        // The positive button has an empty action. Dismissing by tapping outside is routed to the
        // listener's positive callback instead.
        setPositiveButton(continueText) {}
        setOutsideFieldListener {
            listener.onPositiveClicked()
        }
    }

    private fun initTitle() {
        setTitle(R.string.congratulations)
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.fragment_coach_membership_confirmation, null)

        setContentView(view)
    }

    private fun inject() {
        Injector.getFragmentComponent(this).injectCoachMembershipConfirmationFragment(this)
    }

    override fun onPause() {
        super.onPause()
        // Works only after onViewCreated, since it goes through presenter.view.
        presenter.view.stopConfetti()
    }

    override fun onResume() {
        super.onResume()
        presenter.view.startConfetti()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inject()
        initView()
        initTitle()
        initClickListener()

        presenter.view = this

        val membership = presenter.interactor.getMembership().type

        // Unknown membership types fall back to the silver description text.
        when (membership) {
            CoachMembership.Type.SILVER -> presenter.view.setSilverMembershipText()
            CoachMembership.Type.GOLD -> presenter.view.setGoldMembershipText()
            CoachMembership.Type.DIAMOND -> presenter.view.setDiamondMembershipText()
            else -> presenter.view.setSilverMembershipText()
        }

        // Unknown types fall back to the gold icon, unlike the text above, which falls back to
        // silver.
        when (presenter.interactor.getMembership().type) {
            CoachMembership.Type.SILVER -> presenter.view.setSilverIcon()
            CoachMembership.Type.GOLD -> presenter.view.setGoldIcon()
            CoachMembership.Type.DIAMOND -> presenter.view.setDiamondIcon()
            else -> presenter.view.setGoldIcon()
        }

        showDialog()
        show()
    }

    override fun setDiamondIcon() {
        // Each setter looks up its view by id in the fragment's view and throws
        // NullPointerException if the view or the id is absent.
        view?.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_coach_icon_diamond))
    }

    override fun setDiamondMembershipText() {
        // Fills confirmation_license_text with the tier's display name and that tier's maxClients.
        // For example, the gold setter passes tier_gold and GOLD.maxClients.
        view?.findViewById<TextView>(R.id.description)!!.text = resources.getString(R.string.confirmation_license_text, resources.getString(R.string.tier_diamond), CoachMembership.Type.DIAMOND.maxClients)
    }

    override fun setGoldIcon() {
        view?.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_coach_icon_gold))
    }

    override fun setGoldMembershipText() {
        view?.findViewById<TextView>(R.id.description)!!.text = resources.getString(R.string.confirmation_license_text, resources.getString(R.string.tier_gold), CoachMembership.Type.GOLD.maxClients)
    }

    override fun setSilverIcon() {
        view?.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_coach_icon_silver))
    }

    override fun setSilverMembershipText() {
        view?.findViewById<TextView>(R.id.description)!!.text = resources.getString(R.string.confirmation_license_text, resources.getString(R.string.tier_silver), CoachMembership.Type.SILVER.maxClients)
    }

    /**
     * Delegates straight to the dialog's show().
     */
    override fun showDialog() {
        show()
    }

    override fun startConfetti() {
        // A new ConfettiView is built on every resume, using the application context.
        confettiView = ConfettiView(activity!!.applicationContext, null)

        // Stretch the confetti over the whole dialog, behind its content
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT)
        // MATCH_CONSTRAINT replaces the MATCH_PARENT values from the constructor, so the size
        // comes from the four parent constraints set next.
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        confettiView!!.layoutParams = layoutParams

        // Inserting at index 0 places it first among the children, so it draws before, and thus
        // under, the rest. If dialogView is null, the view is started without being attached.
        dialogView?.addView(confettiView, 0)
        confettiView!!.startConfetti(null)
    }

    override fun stopConfetti() {
        // Clearing the subscriptions ends the animation. The view is taken out of the dialog layout.
        confettiView?.subscriptions?.clear()
        (confettiView?.parent as? ViewGroup)?.removeView(confettiView)
    }

    companion object {

        /**
         * Returns a fresh fragment with no arguments; the membership shown comes from the injected
         * interactor.
         */
        fun newInstance(): CoachMembershipConfirmationFragment {
            return CoachMembershipConfirmationFragment()
        }
    }
}
