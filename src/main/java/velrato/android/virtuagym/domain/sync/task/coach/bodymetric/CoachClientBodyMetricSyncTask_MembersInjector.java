/*
 * Dagger MembersInjector for CoachClientBodyMetricSyncTask, marked as generated; injectMembers
 * sets no field and throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientBodyMetricSyncTask_MembersInjector implements MembersInjector<CoachClientBodyMetricSyncTask> {
  @Override
  public void injectMembers(CoachClientBodyMetricSyncTask instance) {
    throw null;
  }
}
