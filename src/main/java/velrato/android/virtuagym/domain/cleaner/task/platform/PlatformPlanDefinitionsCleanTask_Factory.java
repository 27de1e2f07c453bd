/*
 * Dagger Factory for PlatformPlanDefinitionsCleanTask, declaring only get, the method through
 * which a provider of that task is answered.
 */
package velrato.android.virtuagym.domain.cleaner.task.platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlatformPlanDefinitionsCleanTask_Factory implements Factory<PlatformPlanDefinitionsCleanTask> {
  @Override
  public PlatformPlanDefinitionsCleanTask get() {
    throw null;
  }
}
