/*
 * Dagger factory for UserCleanTask; the generated component calls get whenever this type must be
 * supplied.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserCleanTask_Factory implements Factory<UserCleanTask> {
  @Override
  public UserCleanTask get() {
    throw null;
  }
}
