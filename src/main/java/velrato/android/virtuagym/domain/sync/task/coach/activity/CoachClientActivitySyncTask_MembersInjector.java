/*
 * Dagger MembersInjector for CoachClientActivitySyncTask, marked as generated with unused warnings
 * suppressed; injectMembers throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientActivitySyncTask_MembersInjector implements MembersInjector<CoachClientActivitySyncTask> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(CoachClientActivitySyncTask instance) {
    throw null;
  }
}
