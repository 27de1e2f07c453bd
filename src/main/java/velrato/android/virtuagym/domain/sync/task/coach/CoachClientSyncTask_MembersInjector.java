/*
 * Dagger MembersInjector for CoachClientSyncTask, marked as generated with unused warnings
 * suppressed; injectMembers throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientSyncTask_MembersInjector implements MembersInjector<CoachClientSyncTask> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(CoachClientSyncTask instance) {
    throw null;
  }
}
