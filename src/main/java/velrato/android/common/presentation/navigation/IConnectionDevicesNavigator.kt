package velrato.android.common.presentation.navigation

/**
 * Implemented by the host of the device connection screens; close dismisses them,
 * navigateToConnectionDevices opens them.
 */
interface IConnectionDevicesNavigator {

    fun close()

    fun navigateToConnectionDevices()
}
