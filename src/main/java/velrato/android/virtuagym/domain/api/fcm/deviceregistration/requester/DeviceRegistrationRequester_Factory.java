/*
 * Dagger Factory for DeviceRegistrationRequester, which makes that type available to a component
 * through the get() method Factory requires.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceRegistrationRequester_Factory implements Factory<DeviceRegistrationRequester> {
  @Override
  public DeviceRegistrationRequester get() {
    throw null;
  }
}
