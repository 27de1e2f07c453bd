/*
 * Dagger Factory for CoachClientBodyMetricSyncTask, marked as generated; get creates no instance
 * and throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientBodyMetricSyncTask_Factory implements Factory<CoachClientBodyMetricSyncTask> {
  @Override
  public CoachClientBodyMetricSyncTask get() {
    throw null;
  }
}
