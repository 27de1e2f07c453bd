package velrato.android.common.presentation.navigation

/**
 * Implemented by the host of the device connection screens; close dismisses them.
 */
interface IConnectionDevicesNavigator {

    fun close()
}
