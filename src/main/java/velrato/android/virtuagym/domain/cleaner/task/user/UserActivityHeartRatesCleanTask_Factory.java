/*
 * Dagger Factory for UserActivityHeartRatesCleanTask, with get as the one method through which
 * that task is provided.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserActivityHeartRatesCleanTask_Factory implements Factory<UserActivityHeartRatesCleanTask> {
  @Override
  public UserActivityHeartRatesCleanTask get() {
    throw null;
  }
}
