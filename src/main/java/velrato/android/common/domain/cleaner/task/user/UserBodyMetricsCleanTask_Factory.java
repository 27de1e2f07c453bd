/*
 * Dagger factory for UserBodyMetricsCleanTask; the generated component calls get whenever this
 * task type must be supplied.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserBodyMetricsCleanTask_Factory implements Factory<UserBodyMetricsCleanTask> {
  @Override
  public UserBodyMetricsCleanTask get() {
    throw null;
  }
}
