package velrato.android.common.injection.module

import velrato.android.common.presentation.navigation.IProgressNavigator
import velrato.android.logging.Logger

/**
 * Fallback navigator that only logs, so both calls do nothing.
 */
class ProgressModuleProvideProgressNavigatorClosure : IProgressNavigator {
    override fun navigateToProgress() {
        Logger.logWithTag("No provides method in application's module for: IProgressNavigator", null)
    }

    /**
     * selectedType is ignored; this only logs.
     */
    override fun navigateToProgressDetail(selectedType: String) {
        Logger.logWithTag("No provides method in application's module for: IProgressNavigator", null)
    }
}
