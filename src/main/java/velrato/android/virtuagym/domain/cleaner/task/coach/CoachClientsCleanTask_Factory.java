/*
 * Implements Dagger's Factory interface for CoachClientsCleanTask, with get as the single method
 * that supplies an instance.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientsCleanTask_Factory implements Factory<CoachClientsCleanTask> {
  @Override
  public CoachClientsCleanTask get() {
    new CoachClientsCleanTask();
    throw null;
  }
}
