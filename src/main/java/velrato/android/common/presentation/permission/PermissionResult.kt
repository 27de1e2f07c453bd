/*
 * Holds grant codes; allGranted() is true unless a code is PERMISSION_DENIED, so also when empty.
 */
package velrato.android.common.presentation.permission

import android.content.pm.PackageManager

class PermissionResult(permissions: Array<String>, val grantResults: IntArray) {

    fun allGranted(): Boolean = grantResults.all { result -> result != PackageManager.PERMISSION_DENIED }
}
