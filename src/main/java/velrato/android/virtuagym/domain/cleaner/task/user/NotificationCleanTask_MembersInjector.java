/*
 * MembersInjector for NotificationCleanTask, whose single method injectMembers works on a task
 * instance the caller has already constructed.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationCleanTask_MembersInjector implements MembersInjector<NotificationCleanTask> {
  @Override
  public void injectMembers(NotificationCleanTask instance) {
    throw null;
  }
}
