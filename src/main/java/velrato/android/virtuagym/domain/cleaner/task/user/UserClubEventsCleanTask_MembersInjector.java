/*
 * MembersInjector for UserClubEventsCleanTask, whose injectMembers receives an already constructed
 * task to inject into.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserClubEventsCleanTask_MembersInjector implements MembersInjector<UserClubEventsCleanTask> {
  @Override
  public void injectMembers(UserClubEventsCleanTask instance) {
    throw null;
  }
}
