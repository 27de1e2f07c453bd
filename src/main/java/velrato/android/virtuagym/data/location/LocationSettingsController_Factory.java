/*
 * A Dagger factory whose get builds a LocationSettingsController and then throws a
 * NullPointerException, so no controller is ever returned.
 */
package velrato.android.virtuagym.data.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LocationSettingsController_Factory implements Factory<LocationSettingsController> {
    @Override // javax.inject.Provider
    public LocationSettingsController get() {
        new LocationSettingsController();
        throw null;
    }
}
