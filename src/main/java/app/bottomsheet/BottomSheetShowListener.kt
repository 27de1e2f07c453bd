/*
 * Makes a bottom sheet dialog open fully expanded as soon as it is shown. Each companion instance
 * carries its own type, but every branch of onShow runs the same steps, so all three listeners
 * behave alike. It must be set as the show listener of a BottomSheetDialog, because any other
 * dialog fails the cast in onShow.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import velrato.android.virtuagym.pro.sportgooi.R

class BottomSheetShowListener(private val type: Int) :
    DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        when (type) {
            0 -> {
                with(
                    (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let {
                        BottomSheetBehavior.from(it).apply {
                            // With the collapsed state skipped, dragging the expanded sheet down
                            // hides it instead of stopping at the peek height.
                            skipCollapsed = true
                            // Setting the peek height to the sheet's own measured height means
                            // even a peeking sheet shows its whole content.
                            peekHeight = it.measuredHeight
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                ) {}
            }
            1 -> {
                with(
                    (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let {
                        BottomSheetBehavior.from(it).apply {
                            skipCollapsed = true
                            peekHeight = it.measuredHeight
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                ) {}
            }
            else -> {
                with(
                    (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let {
                        BottomSheetBehavior.from(it).apply {
                            skipCollapsed = true
                            peekHeight = it.measuredHeight
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                ) {}
            }
        }
    }

    companion object {
        /**
         * The field names only label where each listener is used; the type values select identical
         * behavior.
         */
        @JvmField val customBottomSheet = BottomSheetShowListener(type = 0)
        @JvmField val monthCalendarSheet = BottomSheetShowListener(type = 1)
        @JvmField val calendarActionsSheet = BottomSheetShowListener(type = 2)
    }
}
