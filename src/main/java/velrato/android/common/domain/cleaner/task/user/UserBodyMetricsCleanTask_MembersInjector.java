/*
 * Dagger members injector for UserBodyMetricsCleanTask; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserBodyMetricsCleanTask_MembersInjector
    implements MembersInjector<UserBodyMetricsCleanTask> {

  @Override
  public void injectMembers(UserBodyMetricsCleanTask instance) {
    throw null;
  }
}
