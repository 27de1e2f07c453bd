/*
 * Implements Dagger's MembersInjector for UserPlanDefinitionsCleanTask, with injectMembers
 * operating on a task that was constructed beforehand.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserPlanDefinitionsCleanTask_MembersInjector implements MembersInjector<UserPlanDefinitionsCleanTask> {
  @Override
  public void injectMembers(UserPlanDefinitionsCleanTask instance) {
    throw null;
  }
}
