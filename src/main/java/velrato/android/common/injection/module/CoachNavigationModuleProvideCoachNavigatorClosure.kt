/*
 * Fallback ICoachNavigator whose methods only log a message through Logger.logWithTag with a null
 * second argument, so navigation calls have no effect.
 */
package velrato.android.common.injection.module

import velrato.android.common.presentation.navigation.ICoachNavigator
import velrato.android.logging.Logger

class CoachNavigationModuleProvideCoachNavigatorClosure : ICoachNavigator {

    override fun goBack() {
        Logger.logWithTag("No provides method in application's module for: ICoachNavigator", null)
    }

    override fun openSelectCoachClient() {
        Logger.logWithTag("No provides method in application's module for: ICoachNavigator", null)
    }

    /**
     * Both flags are ignored, and only the log line is written.
     */
    override fun navigate(showFindCoach: Boolean, startOnProgram: Boolean) {
        Logger.logWithTag("No provides method in application's module for: ICoachNavigator", null)
    }
}
