/*
 * Provides DeviceRegistrationDataMapper through Dagger's Factory interface; each get call returns
 * a new mapper from the no-argument constructor, and the nested InstanceHolder has no members.
 */
package velrato.android.virtuagym.domain.db.fcm.deviceregistration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DeviceRegistrationDataMapper_Factory implements Factory<DeviceRegistrationDataMapper> {
  @Override
  public DeviceRegistrationDataMapper get() {
    return new DeviceRegistrationDataMapper();
  }

  public static final class InstanceHolder {
  }
}
