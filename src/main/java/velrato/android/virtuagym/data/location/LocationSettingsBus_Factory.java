/*
 * A Dagger factory whose get returns a new LocationSettingsBus on each call, so no instance is
 * shared between callers.
 */
package velrato.android.virtuagym.data.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LocationSettingsBus_Factory implements Factory<LocationSettingsBus> {

    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public LocationSettingsBus get() {
        return new LocationSettingsBus();
    }
}
