/*
 * Returns the given fragment's startIntentSenderForResult as a bound function reference.
 */
package com.google.android.play.core.ktx

import androidx.fragment.app.Fragment

internal fun startUpdateFlowForResult(fragment: Fragment) = fragment::startIntentSenderForResult
