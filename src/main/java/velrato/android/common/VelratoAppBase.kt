package velrato.android.common

import android.app.Application
import android.content.Context
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.prefs.SyncPrefs

abstract class VelratoAppBase : Application() {
    /**
     * These are set only in onCreate, so reading them before the Application is created throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var instance: VelratoAppBase
        @get:JvmName("prefsValue")
        lateinit var prefs: VelratoPrefs

        fun getPrefs(): VelratoPrefs = prefs
        lateinit var syncPrefs: SyncPrefs
    }

    open fun getAppName(): String = ""

    /**
     * Whether content shared from other apps is taken into the social post composer.
     */
    open fun isSocialOnboardingExperienceEnabled(): Boolean =
        prefs.getBoolean("feature.enable_social_onboarding", false)

    /**
     * The version of the app, as shown to users and sent to the API.
     */
    abstract val versionName: String

    override fun onCreate() {
        super.onCreate()
        instance = this

        Companion.prefs = VelratoPrefs(
                getSharedPreferences(
                        "VirtuaGym.prefs",
                        Context.MODE_PRIVATE
                ),
                "PREFS_SECRET_PLACEHOLDER"
        )
        // Sync timestamps live in a separate private preferences file.
        syncPrefs = SyncPrefs(getSharedPreferences("VelratoApp.LastSync", Context.MODE_PRIVATE))
    }
}
