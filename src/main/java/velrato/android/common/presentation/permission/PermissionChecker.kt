/*
 * Tells whether the injected Context holds a permission by comparing ContextCompat's check with
 * PERMISSION_GRANTED; context must be injected before any call.
 */
package velrato.android.common.presentation.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

class PermissionChecker
@Inject constructor() {

    @Inject lateinit internal var context: Context

    fun isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
