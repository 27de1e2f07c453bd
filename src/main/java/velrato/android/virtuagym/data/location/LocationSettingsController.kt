/*
 * Holds the state for checking device location settings: the injected activity, the permission
 * requester and the bus, plus the pending result subscriber. The fields are internal so that the
 * closures in this package can read and set them.
 */
package velrato.android.virtuagym.data.location

import android.app.Activity
import velrato.android.common.presentation.permission.PermissionRequester
import rx.SingleSubscriber
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class LocationSettingsController @Inject constructor() {

    @Inject
    internal lateinit var activity: Activity
    @Inject
    internal lateinit var permissionRequester: PermissionRequester
    @Inject
    internal lateinit var locationSettingsBus: LocationSettingsBus
    /**
     * Set by the permission closure just before the settings check starts, so whatever handles
     * that check's result through the controller can reach it.
     */
    internal var subscriber: SingleSubscriber<in Boolean>? = null
    /**
     * Collects Rx subscriptions so they can be unsubscribed together.
     */
    internal val subscriptions = CompositeSubscription()

}
