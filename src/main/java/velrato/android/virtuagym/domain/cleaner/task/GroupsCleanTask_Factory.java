/*
 * Binds GroupsCleanTask to Dagger's Factory interface, whose get method Dagger calls for the task.
 */
package velrato.android.virtuagym.domain.cleaner.task;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GroupsCleanTask_Factory implements Factory<GroupsCleanTask> {
  @Override
  public GroupsCleanTask get() {
    throw null;
  }
}
