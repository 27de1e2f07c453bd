/*
 * Dagger factory that supplies NotificationMapper objects, which need no dependencies to build.
 */
package velrato.android.virtuagym.domain.model.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NotificationMapper_Factory implements Factory<NotificationMapper> {
  @Override
  public NotificationMapper get() {
    return new NotificationMapper();
  }

  public static final class InstanceHolder {
  }
}
