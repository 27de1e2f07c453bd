/*
 * Dagger Factory for NotificationCleanTask; get is its only method and serves as that type's
 * provider.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NotificationCleanTask_Factory implements Factory<NotificationCleanTask> {
  @Override
  public NotificationCleanTask get() {
    throw null;
  }
}
