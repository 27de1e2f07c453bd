package velrato.android.common.injection.module

import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.logging.Logger

class ProModuleProvideProNavigatorClosure : IProNavigator {

    /**
     * promoPackage is ignored; this only logs.
     */
    override fun navigateToPro(promoPackage: Int?) {
        Logger.logWithDefaultTag("No provides method in application's module for: IProNavigator")
    }
}
