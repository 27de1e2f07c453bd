/*
 * Application-scoped Dagger component whose methods mostly expose bindings: Android system
 * services, the database, unit settings, branding colours, the HTTP client, the session,
 * encryption and API requesters. Components that list it as a dependency, such as
 * DatabaseComponent, can resolve only what these provision methods return. A type must therefore
 * be exposed here before those components can inject it. One method instead injects members into a
 * RunBeforeEachApiRequest instance made outside the graph.
 */
package velrato.android.common.injection.component

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import dagger.Component
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.RunBeforeEachApiRequest
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.EnergyUnit
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.club.requester.IClubRequester
import velrato.android.common.domain.api.user.requester.IUserRequester
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.branding.PrimaryDarkColor
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.domain.prefs.IClubPrefsDataMapper
import velrato.android.common.domain.unitsystem.LengthUnitSystem
import velrato.android.common.domain.unitsystem.WeightUnitSystem
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.injection.qualifier.Application
import velrato.android.common.injection.scope.ApplicationScope
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.resource.ResourceRetriever
import okhttp3.OkHttpClient

@ApplicationScope
@Component
interface ApplicationComponent {

    fun context(): Context

    @Application
    fun applicationContext(): Context

    fun assetManager(): AssetManager

    fun notificationManager(): NotificationManager

    fun sqliteDatabase(): SQLiteDatabase

    fun softKeyboardController(): SoftKeyboardController

    fun velocityUnit(): VelocityUnit

    fun distanceUnit(): DistanceUnit

    fun weightUnit(): WeightUnit

    fun energyUnit(): EnergyUnit

    fun platformUrl(): PlatformUrl

    fun dimensionConverter(): DimensionConverter

    fun okHttpClient(): OkHttpClient

    fun sessionHandler(): SessionHandler

    fun resourceRetriever(): ResourceRetriever

    fun connectivityManager(): ConnectivityManager

    fun packageManager(): PackageManager

    fun wifiManager(): WifiManager

    fun cleaner(): Cleaner

    /**
     * The return type is nullable, so callers must handle a null CryptLib.
     */
    fun cryptLib(): CryptLib?

    fun accessRequester(): IAccessRequester

    fun userRequester(): IUserRequester

    fun clubPrefsDataMapper(): IClubPrefsDataMapper

    fun clubRequester(): IClubRequester

    fun appPackage(): AppPackage

    /**
     * This is a members-injection method, not a provision method, so dependent components do not
     * see it as a binding.
     */
    fun injectRunBeforeEachApiRequest(runBeforeEachApiRequest: RunBeforeEachApiRequest)

    /**
     * Each branding colour is its own type, so each is a separate binding without needing a
     * qualifier.
     */
    fun primaryColor(): PrimaryColor

    fun primaryDarkColor(): PrimaryDarkColor

    fun accentColor(): AccentColor

    fun weightUnitSystem(): WeightUnitSystem

    fun lengthUnitSystem(): LengthUnitSystem
}
