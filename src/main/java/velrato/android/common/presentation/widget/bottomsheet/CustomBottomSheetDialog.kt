/*
 * Makes a Material bottom sheet dialog with a fixed theme draw edge to edge once it is attached to
 * its window. The dialog's container and coordinator stop fitting system windows, the navigation
 * bar gets a fixed colour, and the system bar flags are chosen by API level.
 */
package velrato.android.common.presentation.widget.bottomsheet

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import velrato.android.virtuagym.pro.sportgooi.R

class CustomBottomSheetDialog(context: Context) : BottomSheetDialog(
    context,
    R.style.BottomSheetDialogTheme
) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If there is no window, none of the layout or bar changes below are made.
        val window = window ?: return
        val containerLayout = findViewById<FrameLayout>(R.id.container)
        // With fitsSystemWindows off on both the container and the coordinator, neither pads
        // itself for the system bars, so the sheet can reach under them.
        containerLayout?.fitsSystemWindows = false

        val coordinatorLayout = containerLayout?.findViewById<CoordinatorLayout>(R.id.coordinator)
        coordinatorLayout?.fitsSystemWindows = false

        with(window) {

            /* 1. Always want this to be translucent */
            navigationBarColor = ContextCompat.getColor (
                this@CustomBottomSheetDialog.context,
                R.color.white_fifty_percent_alpha )

            // The first matching branch wins, so API 30 and up never reach the API 26 branch.
            // Assigning systemUiVisibility replaces every flag already set on the decor view
            // rather than adding to them.
            when {
                // Android 11, API 30, R
                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    decorView.windowInsetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }

                // Android 8, API 26, O+
                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

                else ->
                    // Below Android 8, API 26
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            }
        }
    }
}
