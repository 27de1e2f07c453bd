/*
 * Supplies the application module's shared services by overriding the providers of the common
 * ApplicationModule with fitness-specific implementations. Most providers follow one pattern:
 * create the object with its no-argument constructor, pass it to the matching inject method on the
 * application component, then return it. Any members the component injects are therefore filled in
 * before the object is handed out. This means the component returned by Injector must already
 * exist when these providers run. The app package is the exception: it is built directly from the
 * application's package name.
 */
package velrato.android.virtuagym.data.injection.module

import android.content.Context
import velrato.android.common.data.AppPackage
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.club.requester.IClubRequester
import velrato.android.common.domain.api.user.requester.IUserRequester
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.prefs.IClubPrefsDataMapper
import velrato.android.common.injection.module.ApplicationModule
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.access.FitnessSessionHandler
import velrato.android.virtuagym.domain.api.access.requester.FitnessAccessRequester
import velrato.android.virtuagym.domain.api.club.requester.FitnessClubRequester
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester
import velrato.android.virtuagym.domain.cleaner.FitnessCleaner
import velrato.android.virtuagym.domain.prefs.FitnessClubPrefsDataMapper

class FitnessApplicationModuleProviderCompanionGetModuleClosure(context: Context) : ApplicationModule(context) {

    /**
     * The nullable return type comes from the base class; this override always returns a new,
     * injected requester.
     */
    override fun provideAccessRequester(): IAccessRequester? {
        val accessRequester = FitnessAccessRequester()

        Injector.getApplicationComponent().injectFitnessAccessRequester(accessRequester)

        return accessRequester
    }

    /**
     * Each call creates a new cleaner. Reuse across calls depends only on how the caller scopes
     * this binding.
     */
    override fun provideCleaner(): Cleaner {
        val cleaner = FitnessCleaner()

        Injector.getApplicationComponent().injectFitnessCleaner(cleaner)

        return cleaner
    }

    override fun provideSessionHandler(): SessionHandler {
        val sessionHandler = FitnessSessionHandler()

        Injector.getApplicationComponent().injectFitnessSessionHandler(sessionHandler)

        return sessionHandler
    }

    override fun provideClubPrefsDataMapper(): IClubPrefsDataMapper? {
        val mapper = FitnessClubPrefsDataMapper()

        Injector.getApplicationComponent().injectFitnessClubPrefsDataMapper(mapper)

        return mapper
    }

    override fun provideClubRequester(): IClubRequester? {
        val requester = FitnessClubRequester()

        Injector.getApplicationComponent().injectFitnessClubRequester(requester)

        return requester
    }

    /**
     * Reads the package name from the application's static instance rather than from the
     * constructor's context, so that instance must be set before this runs.
     */
    override fun provideAppPackage(): AppPackage {
        return AppPackage(Virtuagym.instance.packageName)
    }

    override fun provideUserRequester(): IUserRequester? {
        val requester = FitnessUserRequester()

        Injector.getApplicationComponent().injectFitnessUserRequester(requester)

        return requester
    }
}
