/*
 * Implements Dagger's MembersInjector for GroupsCleanTask, with unchecked and raw-type compiler
 * warnings suppressed for the class.
 */
package velrato.android.virtuagym.domain.cleaner.task;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupsCleanTask_MembersInjector implements MembersInjector<GroupsCleanTask> {
  @Override
  public void injectMembers(GroupsCleanTask instance) {
    throw null;
  }
}
