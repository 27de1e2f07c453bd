/*
 * Base activity that screens extend for system bar styling, toolbar navigation and permission
 * result relay. setSystemUI maps an option to one private helper, which sets the status bar color,
 * whether content fits inside the system bars, and light or dark bar icons. API R and later use
 * WindowInsetsController, while older versions use systemUiVisibility flags. Permission results
 * are forwarded to PermissionBus, and the toolbar helpers set up the support action bar's up
 * indicator and attach an ActivityClickListener to the toolbar.
 */
package velrato.android.common.presentation.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import velrato.android.common.presentation.permission.PermissionBus
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import ui.clicks.ActivityClickListener

open class BaseActivity : AppCompatActivity() {

    enum class SystemUiDisplayOptions {
        WHITE_STATUSBAR_REGULAR_NAV,
        WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV,
        TRANSPARENT_STATUSBAR_REGULAR_NAV,
        TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV,
        TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV
    }

    /**
     * Pixel height of the platform status bar, looked up by name in the "android" package on every
     * read; it stays 0 when getIdentifier returns 0 because no such resource exists.
     */
    val statusBarHeight: Int
        get() {
            var result = 0
            val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = this.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // super runs first so the AppCompat dispatch still happens before the result is wrapped
        // and published.
        val permissionResult = PermissionResult(permissions, grantResults)
        Logger.logWithDefaultTag("onRequestPermissionsResult : granted : ${permissionResult.allGranted()}")
        // Publishes on the shared PermissionBus stream, so subscribers elsewhere see every
        // permission response this activity receives, whatever its requestCode.
        PermissionBus.permissionResults.onNext(permissionResult)
    }

    fun setSystemUI(systemUiDisplayOption: SystemUiDisplayOptions) {
        // Each option maps to exactly one private helper; the when is exhaustive over the enum, so
        // a new option needs a new branch here.
        when (systemUiDisplayOption) {
            SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV -> {
                showWhiteStatusBarWithRegularNavigationBar()
            }
            SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV -> {
                showWhiteStatusBarWithTransparentNavigationBar()
            }
            SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_REGULAR_NAV -> {
                showTransparentStatusBarWithRegularNavigationBar()
            }
            SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV -> {
                showTransparentStatusBarWithLightTransparentNavigationBar()
            }
            SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV -> {
                showTransparentStatusBarWithDarkTransparentNavigationBar()
            }
        }
    }

    /**
     * Sets the navigation bar color to provided color, if navigation bar exists; transparent, if it does not.
     */
    fun setNavigationBarColor(@ColorRes color: Int, rootView: View) {
        // The color is chosen inside the listener, so the choice is made again on every insets
        // dispatch; this replaces any listener already on rootView, and the insets are returned
        // unconsumed.
        rootView.setOnApplyWindowInsetsListener { _, insets ->
            val noTappableNavigationBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && insets.tappableElementInsets.bottom == 0
            val navigationBarColor = if (noTappableNavigationBar) R.color.transparent else color
            window.navigationBarColor = ContextCompat.getColor(this, navigationBarColor)
            insets
        }
    }

    private fun showWhiteStatusBarWithRegularNavigationBar() {
        // White comes from the player library's R class, not the app's own resources.
        window.statusBarColor = ContextCompat.getColor(this, com.brightcove.player.R.color.white)
        showRegularNavigationBar()
    }

    @SuppressLint("InlinedApi")
    private fun showWhiteStatusBarWithTransparentNavigationBar() {
        window.statusBarColor = ContextCompat.getColor(this, com.brightcove.player.R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and later, content is laid out behind the system bars, and mask and value both
            // set to APPEARANCE_LIGHT_STATUS_BARS turn that bit on, so status icons draw dark on
            // the white bar.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                APPEARANCE_LIGHT_STATUS_BARS,
                APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // Before R, legacy flags are used instead; this assignment replaces every
            // systemUiVisibility flag set before.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    @SuppressLint("InlinedApi")
    private fun showTransparentStatusBarWithLightTransparentNavigationBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Value 0 with the light-status mask clears only that bit, giving light icons over the
            // transparent bar; other appearance bits are left as they are.
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                0,
                APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // These pre-R flags leave out LIGHT_STATUS_BAR, so status icons are light, but they
            // keep LIGHT_NAVIGATION_BAR, which sets this helper apart from the dark variant.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        // Runs after both branches, so on every version content extends under both bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    private fun showTransparentStatusBarWithDarkTransparentNavigationBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                0,
                APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // Only the layout flag is left, so neither bar gets the light, dark-icon style on
            // these versions.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    private fun showTransparentStatusBarWithRegularNavigationBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        showRegularNavigationBar()
    }

    @SuppressLint("InlinedApi")
    private fun showRegularNavigationBar() {
        // Turns fitting back on, so content no longer draws under the bars after another helper
        // set it off.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    APPEARANCE_LIGHT_STATUS_BARS,
                    APPEARANCE_LIGHT_STATUS_BARS
                )
            }
            // LIGHT_NAVIGATION_BAR exists only from O, so older versions fall to the else branch
            // and get only the light status flag.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            else -> {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Shows the up indicator on the support action bar and routes toolbar navigation clicks to
     * ActivityClickListener with argument 0; a null toolbar only skips the listener, and a missing
     * action bar only skips the indicator.
     */
    open fun displayBackArrow(toolbar: Toolbar?) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(ActivityClickListener(this, 0))
        }
    }

    /**
     * Shows up with a clear icon in place of the arrow, white when useLight is true and black
     * otherwise, with the home button disabled; the toolbar listener gets argument 1 where
     * displayBackArrow passes 0.
     */
    open fun displayCancel(toolbar: Toolbar?, useLight: Boolean = false) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            if (useLight) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp)
            } else {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)
            }
        }
        toolbar?.setNavigationOnClickListener(ActivityClickListener(this, 1))
    }

    private fun setStatusBarColorWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
        } else {
            window.statusBarColor = resources.getColor(R.color.black_twenty_percent_alpha)
        }
    }

    private fun setNavigationBarColor(@ColorRes color: Int) {
        window.navigationBarColor = ContextCompat.getColor(this, color)
    }
}
