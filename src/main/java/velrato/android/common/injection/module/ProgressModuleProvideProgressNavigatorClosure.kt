package velrato.android.common.injection.module

import velrato.android.common.presentation.navigation.IProgressNavigator
import velrato.android.logging.Logger

/**
 * Fallback navigator that only logs, so every call does nothing.
 */
class ProgressModuleProvideProgressNavigatorClosure : IProgressNavigator {
    override fun goBack() {
        Logger.logWithTag("No provides method in application's module for: IProgressNavigator", null)
    }

    /**
     * namespace is ignored; this only logs.
     */
    override fun navigateTo(namespace: String) {
        Logger.logWithTag("No provides method in application's module for: IProgressNavigator", null)
    }

    override fun openProgressTracker() {
        Logger.logWithTag("No provides method in application's module for: IProgressNavigator", null)
    }
}
