/*
 * Acts as the callback run once a location permission request completes, and decides what the
 * waiting subscriber gets. If any permission is denied, it emits false right away and no settings
 * check runs. If every permission is granted, it stores the subscriber on the controller and
 * builds a high-accuracy location request. It then asks the Play services settings client, bound
 * to the controller's activity, to check that request. The result goes to a CallbackDispatcher
 * that wraps the controller, on the main thread.
 */
package velrato.android.virtuagym.data.location

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import velrato.android.common.presentation.permission.PermissionResult
import app.listener.CallbackDispatcher
import rx.SingleSubscriber

class LocationSettingsControllerEnableLocationClosure1x1(
    val controller: LocationSettingsController,
    val subscriber: SingleSubscriber<in Boolean>
) : Function1<PermissionResult, Unit> {
    override fun invoke(permissionResult: PermissionResult) {
        // Requires every requested permission. A single denial takes the else branch.
        if (permissionResult.allGranted()) {
            // Overwrites any earlier pending subscriber on the controller, so if this runs twice
            // before a result arrives, only the latest subscriber is kept there.
            controller.subscriber = subscriber
            val locationRequest = LocationRequest.create()
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            // Intervals are in milliseconds: updates every 3 s, and never faster than every 1 s.
            locationRequest.setInterval(3000)
            locationRequest.setFastestInterval(1000)
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest)
            // Asks for the settings dialog without the option to turn it off permanently, so the
            // user can be asked again each time.
            builder.setAlwaysShow(true)
            controller.activity.run {
                val task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
                // The outcome of the settings check is handed back to the controller on the main thread
                @Suppress("UNCHECKED_CAST")
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, CallbackDispatcher(controller) as OnCompleteListener<LocationSettingsResponse>)
            }
        } else {
            // Completes the Single with false; the controller's subscriber field is left
            // unchanged.
            subscriber.onSuccess(false)
        }
    }

}
