/*
 * Dagger factory that supplies DeviceRegistrationMapper objects, which need no dependencies to
 * build.
 */
package velrato.android.virtuagym.domain.model.fcm.deviceregistration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DeviceRegistrationMapper_Factory implements Factory<DeviceRegistrationMapper> {
  @Override
  public DeviceRegistrationMapper get() {
    return new DeviceRegistrationMapper();
  }

  public static final class InstanceHolder {
  }
}
