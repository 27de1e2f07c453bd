/*
 * Supplies UserActivityDefinitionsCleanTask through Dagger's Factory interface: each get call
 * builds a new task with its no-argument constructor, and the nested InstanceHolder has no
 * members.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserActivityDefinitionsCleanTask_Factory implements Factory<UserActivityDefinitionsCleanTask> {
  @Override
  public UserActivityDefinitionsCleanTask get() {
    return new UserActivityDefinitionsCleanTask();
  }

  public static final class InstanceHolder {
  }
}
