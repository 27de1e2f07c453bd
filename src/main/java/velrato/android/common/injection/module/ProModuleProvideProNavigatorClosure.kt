/*
 * Fallback IProNavigator whose openPro only logs through Logger.logWithDefaultTag, so asking to
 * open a pro feature has no effect.
 */
package velrato.android.common.injection.module

import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.logging.Logger

class ProModuleProvideProNavigatorClosure : IProNavigator {

    /**
     * proFeatureId is ignored; this only logs.
     */
    override fun openPro(proFeatureId: Int?) {
        Logger.logWithDefaultTag("No provides method in application's module for: IProNavigator")
    }
}
