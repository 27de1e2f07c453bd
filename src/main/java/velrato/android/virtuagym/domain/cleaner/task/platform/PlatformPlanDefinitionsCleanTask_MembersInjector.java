/*
 * Implements Dagger's MembersInjector for PlatformPlanDefinitionsCleanTask: injectMembers is
 * handed an already built task rather than creating one itself.
 */
package velrato.android.virtuagym.domain.cleaner.task.platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlatformPlanDefinitionsCleanTask_MembersInjector implements MembersInjector<PlatformPlanDefinitionsCleanTask> {
  @Override
  public void injectMembers(PlatformPlanDefinitionsCleanTask instance) {
    throw null;
  }
}
