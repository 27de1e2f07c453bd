/*
 * Asks the injected Activity for runtime permissions and passes a PermissionResult to a callback.
 * Permissions already held are left out of the request. If any are missing, the system dialog
 * opens with REQUEST_PERMISSIONS_CODE, and a handler subscribes to the shared PermissionBus
 * results subject, so the callback runs only when a result is published there. If none are
 * missing, the callback runs at once.
 */
package velrato.android.common.presentation.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.actions.MultiActionHandler
import javax.inject.Inject
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class PermissionRequester
@Inject constructor() {

    @Inject internal lateinit var activity: Activity
    val subscriptions = CompositeSubscription()

    fun requestPermission(permission: String, action: Action1<PermissionResult>) = requestPermissions(arrayOf(permission), action)

    fun requestPermissions(permissions: Array<String>, action: Action1<PermissionResult>) {
        val missingPermissions: MutableList<String> = mutableListOf()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission)
            }
        }
        if (missingPermissions.isNotEmpty()) {
            // Only the missing subset goes to the system, so the codes published later may cover
            // fewer permissions than were passed in.
            ActivityCompat.requestPermissions(activity, missingPermissions.toTypedArray(), REQUEST_PERMISSIONS_CODE)
            @Suppress("UNCHECKED_CAST")
            val handler = MultiActionHandler(action as Action1<Any?>, this)
            subscriptions.add(PermissionBus.create().subscribe(PermissionBus.permissionResults, handler))
        } else {
            // Early termination
            val allGrantedPermissionResults = IntArray(permissions.size)
            // Example: two permissions already held give codes [0, 0], because PERMISSION_GRANTED
            // is 0.
            allGrantedPermissionResults.fill(PackageManager.PERMISSION_GRANTED, 0, allGrantedPermissionResults.size)
            action.call(
                    PermissionResult(
                            permissions,
                            allGrantedPermissionResults
                    )
            )
        }
    }

    companion object {
        const val REQUEST_PERMISSIONS_CODE = 900
    }
}
