/*
 * Open Dagger module that holds the application Context and defines default providers that a
 * subclass is expected to override. The cleaner, session handler and app package providers throw
 * UninitializedPropertyAccessException unless overridden. The four requester and mapper providers
 * return null by default.
 */
package velrato.android.common.injection.module

import android.content.Context
import dagger.Module
import velrato.android.common.data.AppPackage
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.club.requester.IClubRequester
import velrato.android.common.domain.api.user.requester.IUserRequester
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.prefs.IClubPrefsDataMapper

@Module
open class ApplicationModule(@JvmField val context: Context) {

    /**
     * Must be overridden, since the base version always throws.
     */
    open fun provideCleaner(): Cleaner {
        throw UninitializedPropertyAccessException("lateinit property applicationCleaner has not been initialized")
    }

    open fun provideSessionHandler(): SessionHandler {
        throw UninitializedPropertyAccessException("lateinit property applicationSessionHandler has not been initialized")
    }

    open fun provideAppPackage(): AppPackage {
        throw UninitializedPropertyAccessException("lateinit property packageName has not been initialized")
    }

    /**
     * This and the next three providers return null here, so consumers must handle a missing
     * value.
     */
    open fun provideAccessRequester(): IAccessRequester? {
        return null
    }

    open fun provideClubPrefsDataMapper(): IClubPrefsDataMapper? {
        return null
    }

    open fun provideClubRequester(): IClubRequester? {
        return null
    }

    open fun provideUserRequester(): IUserRequester? {
        return null
    }

}
