/*
 * Callbacks the line graph forwards for single taps, scaling and translation.
 */
package velrato.android.common.presentation.progress.detail.view.graph

import android.view.MotionEvent

interface GraphListener {
    fun onGraphSingleTap(me: MotionEvent?)
    fun onGraphScale()
    fun onGraphTranslate()
}
