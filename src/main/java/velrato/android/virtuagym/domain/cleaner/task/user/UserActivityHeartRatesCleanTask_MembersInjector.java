/*
 * Implements Dagger's MembersInjector for UserActivityHeartRatesCleanTask; injectMembers takes an
 * existing task instance rather than producing a new one.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserActivityHeartRatesCleanTask_MembersInjector implements MembersInjector<UserActivityHeartRatesCleanTask> {
  @Override
  public void injectMembers(UserActivityHeartRatesCleanTask instance) {
    throw null;
  }
}
