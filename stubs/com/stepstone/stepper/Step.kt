// A stand-in for the Stepstone material-stepper library (com.stepstone.stepper), which no repository serves here.
package com.stepstone.stepper

/**
 * One page of a [StepperLayout]. verifyStep() returns null when the step may be left.
 */
interface Step {
    fun verifyStep(): VerificationError?
    fun onSelected()
    fun onError(error: VerificationError)
}
