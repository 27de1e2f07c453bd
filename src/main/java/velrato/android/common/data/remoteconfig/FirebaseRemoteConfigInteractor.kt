/*
 * Wraps the shared FirebaseRemoteConfig instance, set up once per interactor with default-built
 * settings, and exposes it through a mutable property.
 */
package velrato.android.common.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Inject

class FirebaseRemoteConfigInteractor @Inject constructor() {

    var remoteConfig = getRemoveConfig()

    private fun getRemoveConfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder().build()
        // The returned task is not awaited, so these settings may not yet be applied when
        // remoteConfig is first read.
        firebaseRemoteConfig.setConfigSettingsAsync(settings)
        return firebaseRemoteConfig
    }
}
