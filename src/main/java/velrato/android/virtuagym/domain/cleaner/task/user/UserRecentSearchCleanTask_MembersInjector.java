/*
 * MembersInjector for UserRecentSearchCleanTask: injectMembers is given an existing task instance
 * whose injectable members are to be set.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserRecentSearchCleanTask_MembersInjector implements MembersInjector<UserRecentSearchCleanTask> {
  @Override
  public void injectMembers(UserRecentSearchCleanTask instance) {
    throw null;
  }
}
