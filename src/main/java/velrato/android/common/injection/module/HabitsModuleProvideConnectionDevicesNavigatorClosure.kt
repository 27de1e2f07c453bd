/*
 * Fallback IConnectionDevicesNavigator whose close and navigateToConnectionDevices only log a
 * message through Logger.logWithTag, so neither call closes anything or navigates.
 */
package velrato.android.common.injection.module

import velrato.android.common.presentation.navigation.IConnectionDevicesNavigator
import velrato.android.logging.Logger

class HabitsModuleProvideConnectionDevicesNavigatorClosure : IConnectionDevicesNavigator {

    override fun close() {
        Logger.logWithTag("No provides method in application's module for: IConnectionDevicesNavigator", null)
    }

    override fun navigateToConnectionDevices() {
        Logger.logWithTag("No provides method in application's module for: IConnectionDevicesNavigator", null)
    }
}
