// A stand-in for the Stepstone material-stepper library (com.stepstone.stepper), which no repository serves here.
package com.stepstone.stepper

/** Why a step may not be left yet. */
open class VerificationError(val errorMessage: String)
