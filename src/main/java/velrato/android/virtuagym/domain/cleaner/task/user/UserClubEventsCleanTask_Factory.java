/*
 * Dagger Factory for UserClubEventsCleanTask whose only method, get, is the provider entry point
 * for that task.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserClubEventsCleanTask_Factory implements Factory<UserClubEventsCleanTask> {
  @Override
  public UserClubEventsCleanTask get() {
    throw null;
  }
}
