/*
 * Binds ClubPlanDefinitionsCleanTask to Dagger's Factory interface, whose get method Dagger calls
 * whenever it needs the task.
 */
package velrato.android.virtuagym.domain.cleaner.task.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubPlanDefinitionsCleanTask_Factory implements Factory<ClubPlanDefinitionsCleanTask> {
  @Override
  public ClubPlanDefinitionsCleanTask get() {
    throw null;
  }
}
