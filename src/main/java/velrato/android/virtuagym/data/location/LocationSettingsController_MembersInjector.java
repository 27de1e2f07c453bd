/*
 * A Dagger members injector for LocationSettingsController whose injectMembers ends by throwing a
 * NullPointerException through throw null.
 */
package velrato.android.virtuagym.data.location;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LocationSettingsController_MembersInjector implements MembersInjector<LocationSettingsController> {

    @Override
    public void injectMembers(LocationSettingsController locationSettingsController) {
        throw null;
    }
}
