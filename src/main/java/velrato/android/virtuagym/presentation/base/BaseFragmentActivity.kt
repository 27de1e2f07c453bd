/*
 * Base activity that injects a SessionHandler on creation and makes the home button act as back.
 * It forwards permission results to PermissionBus. On each resume, unless fullscreen is set, it
 * tints the action bar with the primary color and pads the toolbar below the status bar. The
 * toolbar must be assigned before onResume in that case; FragmentWrapperActivity does this in
 * setupToolbar during onCreate.
 */
package velrato.android.virtuagym.presentation.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.permission.PermissionBus
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

/**
 * Base activity class for activities only providing a single fragment.
 */
@Deprecated("")
abstract class BaseFragmentActivity : BaseActivity() {

    @Inject
    lateinit var sessionHandler: SessionHandler

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar

    /**
     * When true, onResume leaves the action bar color, title and toolbar padding untouched.
     */
    var fullscreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens only after super.onCreate returns, so sessionHandler is not yet set
        // while the superclass's onCreate runs.
        Injector.getActivityComponent(this).injectBaseFragmentActivity(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val permissionResult = PermissionResult(permissions, grantResults)
        // Every result, granted or denied, is emitted to PermissionBus subscribers.
        PermissionBus.permissionResults.onNext(permissionResult)
    }

    override fun onResume() {
        super.onResume()

        if (!fullscreen) {
            // Throws if no support action bar was set, so a non-fullscreen subclass must call
            // setSupportActionBar before the first resume.
            val actionBar = supportActionBar!!
            actionBar.setBackgroundDrawable(ColorDrawable(PrimaryColor.getPrimaryColor(this)))
            // Toggle the title display to refresh the action bar
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowTitleEnabled(true)

            // Offset the toolbar below the status bar
            toolbar.setPadding(0, statusBarHeight, 0, 0)
        }
    }
}
