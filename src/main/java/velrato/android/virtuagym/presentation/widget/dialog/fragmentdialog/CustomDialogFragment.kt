/*
 * Provides a base fragment that draws a dialog inside its own view rather than in a separate
 * window. Subclasses add content with setContentView and reveal buttons through the setters; each
 * button reports to listener before running its extra action. show scales the dialog box up and
 * fades in the outside field, while hide scales it down, fades the field out and, once the
 * animation ends, tells listener the dialog closed. Every setter and show/hide reads the
 * fragment's view through requireView, so they must run after onCreateView has returned a view.
 */
package velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.fadeInFromAlpha
import velrato.android.common.extensions.fadeOutFromAlpha
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

abstract class CustomDialogFragment : Fragment() {

    /**
     * This is null while there is no view; setContentView asserts it is non-null.
     */
    val dialogView: ConstraintLayout?
        get() = view?.findViewById(R.id.custom_dialog)

    /**
     * This must be assigned before any button is tapped or hide finishes, because the click
     * handlers and the hide animation call it without a check.
     */
    lateinit var listener: Listener

    interface Listener {
        fun dialogClosed()
        fun onPositiveClicked()
        fun onNeutralClicked()
        fun onNegativeClicked()
    }

    /**
     * By default a tap on the outside field hides the dialog; setOutsideFieldListener can replace
     * that handler later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inject()
        initOutsideField()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no container the fragment gets no view, so every later requireView call here would
        // throw.
        return if (container != null) {
            container.inflate(R.layout.fragment_dialog_base)
        } else {
            null
        }
    }

    /**
     * Adds the content to the dialog box and constrains it between the title above and the neutral
     * button below, so both views must exist in the layout.
     */
    fun setContentView(contentView: View) {
        dialogView!!.addView(contentView)

        // Adjust layout params
        val lp = contentView.layoutParams as ConstraintLayout.LayoutParams
        lp.topToBottom = this.requireView().findViewById<TextView>(androidx.work.R.id.title).id
        lp.bottomToTop = this.requireView().findViewById<BrandAwareFlatButton>(R.id.neutral_button).id
        contentView.layoutParams = lp
    }

    fun setTitle(@StringRes textId: Int) {
        (requireView().findViewById<TextView>(androidx.work.R.id.title)).setText(textId)
    }

    fun setTitle(titleText: String) {
        (requireView().findViewById<TextView>(androidx.work.R.id.title)).text = titleText
    }

    /**
     * Makes the button visible, labels it and, on click, calls listener.onPositiveClicked before
     * extraAction; the neutral and negative setters follow the same order.
     */
    fun setPositiveButton(buttonText: String, extraAction: () -> Unit) {
        requireView().findViewById<View>(R.id.positive_button).visible()
        requireView().findViewById<BrandAwareFlatButton>(R.id.positive_button).text = buttonText
        requireView().findViewById<BrandAwareFlatButton>(R.id.positive_button).setOnClickListener {
            onPositiveButtonClicked(this, extraAction, it)
        }
    }

    fun setNeutralButton(buttonText: String, extraAction: () -> Unit) {
        requireView().findViewById<View>(R.id.neutral_button).visible()
        requireView().findViewById<BrandAwareFlatButton>(R.id.neutral_button).text = buttonText
        requireView().findViewById<BrandAwareFlatButton>(R.id.neutral_button).setOnClickListener {
            onNeutralButtonClicked(this, extraAction, it)
        }
    }

    fun setNegativeButton(buttonText: String, extraAction: () -> Unit) {
        requireView().findViewById<View>(R.id.negative_button).visible()
        requireView().findViewById<BrandAwareFlatButton>(R.id.negative_button).text = buttonText
        requireView().findViewById<BrandAwareFlatButton>(R.id.negative_button).setOnClickListener {
            onNegativeButtonClicked(this, extraAction, it)
        }
    }

    /**
     * Replaces the default handler set by initOutsideField, so outside taps only run action and no
     * longer hide the dialog.
     */
    fun setOutsideFieldListener(action: () -> Unit) {
        requireView().findViewById<RelativeLayout>(R.id.outside_touch_field).setOnClickListener { onOutsideFieldActionClicked(action, it) }
    }

    fun show() {
        (requireView().findViewById<RelativeLayout>(R.id.outside_touch_field)).fadeInFromAlpha()

        // Scales from 0 to full size on both axes, pivoting on the box's centre (0.5 of its own
        // width and height).
        val anim = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // Overshoot tension 1.2 makes the box grow slightly past full size before it settles;
        // fillAfter keeps the final scale once the 400 ms animation ends.
        anim.interpolator = OvershootInterpolator(1.2f)
        anim.duration = SHOW_ANIMATION_DURATION_MILLIS
        anim.fillAfter = true
        (requireView().findViewById<ConstraintLayout>(R.id.custom_dialog)).setAnimation(anim)
        anim.start()
    }

    fun hide() {

        // 1) Hide the dialog
        requireView().findViewById<ConstraintLayout>(R.id.custom_dialog).clearAnimation()
        (requireView().findViewById<RelativeLayout>(R.id.outside_touch_field)).fadeOutFromAlpha(HIDE_ANIMATION_DURATION_MILLIS)
        // Shrinks from full size to 75% around the centre over 150 ms, the same duration as the
        // outside field's fade.
        val anim = android.view.animation.ScaleAnimation(
            1f,
            0.75f,
            1f,
            0.75f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        anim.duration = HIDE_ANIMATION_DURATION_MILLIS
        anim.fillAfter = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            // Runs once the shrink ends: the animation is cleared, the outside field is removed
            // from layout, and only then is listener.dialogClosed called.
            override fun onAnimationEnd(animation: Animation?) {
                requireView().findViewById<ConstraintLayout>(R.id.custom_dialog).clearAnimation()
                (requireView().findViewById<RelativeLayout>(R.id.outside_touch_field)).gone()

                // 2) Close the dialog
                listener.dialogClosed()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        (requireView().findViewById<ConstraintLayout>(R.id.custom_dialog)).setAnimation(anim)
        anim.start()
    }

    private fun initOutsideField() {
        (requireView().findViewById<RelativeLayout>(R.id.outside_touch_field)).setOnClickListener { onOutsideFieldClicked(this, it) }
    }

    private fun inject() {
        Injector.getFragmentComponent(this).injectCustomDialogFragment(this)
    }

    companion object {
        /**
         * show's scale-up takes 400 ms; hide's shrink and fade take 150 ms.
         */
        private const val SHOW_ANIMATION_DURATION_MILLIS = 400L
        private const val HIDE_ANIMATION_DURATION_MILLIS = 150L

        private fun onNeutralButtonClicked(fragment: CustomDialogFragment, extraAction: () -> Unit, view: View) {
            fragment.listener.onNeutralClicked()
            extraAction()
        }

        private fun onNegativeButtonClicked(fragment: CustomDialogFragment, extraAction: () -> Unit, view: View) {
            fragment.listener.onNegativeClicked()
            extraAction()
        }

        private fun onPositiveButtonClicked(fragment: CustomDialogFragment, extraAction: () -> Unit, view: View) {
            fragment.listener.onPositiveClicked()
            extraAction()
        }

        /**
         * Runs the caller's action only; unlike onOutsideFieldClicked, it does not hide the
         * dialog.
         */
        internal fun onOutsideFieldActionClicked(action: () -> Unit, view: View) {
            action()
        }

        internal fun onOutsideFieldClicked(fragment: CustomDialogFragment, view: View) {
            fragment.hide()
        }
    }
}
