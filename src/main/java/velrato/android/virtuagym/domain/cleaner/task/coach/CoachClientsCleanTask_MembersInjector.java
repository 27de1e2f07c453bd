/*
 * Implements Dagger's MembersInjector interface for CoachClientsCleanTask, whose injectMembers
 * takes an already constructed task to inject into.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientsCleanTask_MembersInjector implements MembersInjector<CoachClientsCleanTask> {
  @Override
  public void injectMembers(CoachClientsCleanTask instance) {
    throw null;
  }
}
