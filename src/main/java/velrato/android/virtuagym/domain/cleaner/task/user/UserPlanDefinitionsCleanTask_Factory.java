/*
 * Dagger Factory for UserPlanDefinitionsCleanTask; get is its single method and the provider entry
 * point for the task.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserPlanDefinitionsCleanTask_Factory implements Factory<UserPlanDefinitionsCleanTask> {
  @Override
  public UserPlanDefinitionsCleanTask get() {
    throw null;
  }
}
