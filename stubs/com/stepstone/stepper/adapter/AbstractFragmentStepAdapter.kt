// A stand-in for the Stepstone material-stepper library (com.stepstone.stepper), which no repository serves here.
package com.stepstone.stepper.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.stepstone.stepper.Step

/**
 * Supplies the steps of a StepperLayout as fragments; each step is created once and kept.
 */
abstract class AbstractFragmentStepAdapter(val fragmentManager: FragmentManager, val context: Context) {

    abstract fun createStep(position: Int): Step

    abstract fun getCount(): Int

    fun tagFor(position: Int) = "stepper_step_$position"

    private val steps = HashMap<Int, Step>()

    /** The step at [position]: the one made before, the fragment added under its tag, or a new one. */
    fun findStep(position: Int): Step? {
        if (position < 0 || position >= getCount()) return null
        return steps.getOrPut(position) {
            fragmentManager.findFragmentByTag(tagFor(position)) as Step? ?: createStep(position)
        }
    }

    internal fun fragmentAt(position: Int): Fragment = findStep(position) as Fragment
}
