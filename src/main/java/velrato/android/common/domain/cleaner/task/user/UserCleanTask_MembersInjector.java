/*
 * Dagger members injector for UserCleanTask; injectMembers is called on an already constructed
 * instance to fill its injected members.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserCleanTask_MembersInjector implements MembersInjector<UserCleanTask> {

  @Override
  public void injectMembers(UserCleanTask instance) {
    throw null;
  }
}
