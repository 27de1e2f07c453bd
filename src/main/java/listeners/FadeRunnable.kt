/*
 * Changes the visibility of the held view when run: code 0 fades it out to gone, 1 hides it at
 * once but keeps its space, and any other code fades it in.
 */
package listeners

import android.view.View

import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOutToGone

class FadeRunnable(val view: View, val function: Int) : Runnable {

    override fun run() {
        when (function) {
            0 -> {
                view.fadeOutToGone()
            }
            1 -> {
                view.visibility = View.INVISIBLE
            }
            else -> {
                view.fadeIn()
            }
        }
    }

}
