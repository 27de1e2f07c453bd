/*
 * Implements Dagger's MembersInjector for ClubPlanDefinitionsCleanTask, with unchecked and
 * raw-type compiler warnings suppressed across the whole class, including its override.
 */
package velrato.android.virtuagym.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubPlanDefinitionsCleanTask_MembersInjector implements MembersInjector<ClubPlanDefinitionsCleanTask> {
  @Override
  public void injectMembers(ClubPlanDefinitionsCleanTask instance) {
    throw null;
  }
}
