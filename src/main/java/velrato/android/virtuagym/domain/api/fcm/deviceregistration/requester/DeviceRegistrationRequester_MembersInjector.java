/*
 * Dagger MembersInjector for DeviceRegistrationRequester, called by a component with an instance
 * it did not construct, to populate that instance's injectable members.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceRegistrationRequester_MembersInjector implements MembersInjector<DeviceRegistrationRequester> {
  // It receives no providers, so the injector has no fields to keep.
  public DeviceRegistrationRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(DeviceRegistrationRequester instance) {
    throw null;
  }
}
