// A stand-in for the Stepstone material-stepper library (com.stepstone.stepper), which no repository serves here.
package com.stepstone.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter

/**
 * Shows one step of its adapter at a time, with a back and a next/complete button below it.
 * Next asks the step to verify itself; a failed check goes to the step and the listener, a passed
 * one moves on, or on the last step reports completion.
 */
open class StepperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface StepperListener {
        fun onCompleted(completeButton: View?)
        fun onError(verificationError: VerificationError?)
        fun onStepSelected(newStepPosition: Int)
        fun onReturn()
    }

    private val stepContainer = FrameLayout(context).apply { id = View.generateViewId() }
    /**
     * The buttons reuse the platform's cancel and OK labels, and no progress indicator is drawn,
     * unlike the library's back, next and complete buttons and its step indicator.
     */
    private val backButton = Button(context).apply { setText(android.R.string.cancel) }
    private val nextButton = Button(context).apply { setText(android.R.string.ok) }
    private var listener: StepperListener? = null
    private var completeButtonColor: Int? = null

    lateinit var adapter: AbstractFragmentStepAdapter

    var currentStepPosition: Int = 0
        set(value) {
            field = value
            showStep(value)
        }

    init {
        orientation = VERTICAL
        addView(stepContainer, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val buttons = LinearLayout(context).apply { orientation = HORIZONTAL }
        buttons.addView(backButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(nextButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(buttons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        backButton.setOnClickListener { onBackClicked() }
        nextButton.setOnClickListener { onNextClicked() }
    }

    fun setListener(listener: StepperListener) {
        this.listener = listener
    }

    fun setCompleteButtonEnabled(enabled: Boolean) {
        // This stub's complete button works only while the last step is showing, because the next
        // button serves every step, so a call made earlier is lost. In the library the complete
        // button is its own view and keeps the state it is given.
        if (isLastStep()) nextButton.isEnabled = enabled
    }

    fun setCompleteButtonColor(color: Int) {
        completeButtonColor = color
        if (isLastStep()) nextButton.setTextColor(color)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this::adapter.isInitialized) showStep(currentStepPosition)
    }

    private fun isLastStep() = this::adapter.isInitialized && currentStepPosition == adapter.getCount() - 1

    private fun showStep(position: Int) {
        if (!this::adapter.isInitialized || !isAttachedToWindow) return
        val transaction = adapter.fragmentManager.beginTransaction()
        for (index in 0 until adapter.getCount()) {
            val step = adapter.fragmentAt(index)
            if (!step.isAdded) transaction.add(stepContainer.id, step, adapter.tagFor(index))
            if (index == position) transaction.show(step) else transaction.hide(step)
        }
        transaction.commitNow()
        val fragment = adapter.fragmentAt(position)
        if (isLastStep()) completeButtonColor?.let { nextButton.setTextColor(it) }
        (fragment as Step).onSelected()
        listener?.onStepSelected(position)
    }

    private fun onBackClicked() {
        if (currentStepPosition > 0) currentStepPosition -= 1 else listener?.onReturn()
    }

    private fun onNextClicked() {
        val step = adapter.findStep(currentStepPosition) ?: return
        val error = step.verifyStep()
        if (error != null) {
            step.onError(error)
            listener?.onError(error)
        } else if (isLastStep()) {
            listener?.onCompleted(nextButton)
        } else {
            currentStepPosition += 1
        }
    }
}
