/*
 * Dagger Factory for UserRecentSearchCleanTask; its one method, get, is where a provider of that
 * task is served.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserRecentSearchCleanTask_Factory implements Factory<UserRecentSearchCleanTask> {
  @Override
  public UserRecentSearchCleanTask get() {
    throw null;
  }
}
