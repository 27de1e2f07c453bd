package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory that the component asks whenever a ElriTecBodyMetricSyncTask is needed; keep
 * it in this package so generated lookups by name still resolve.
 */
@DaggerGenerated
public final class ElriTecBodyMetricSyncTask_Factory implements Factory<ElriTecBodyMetricSyncTask> {
  @Override
  public ElriTecBodyMetricSyncTask get() {
    throw null;
  }
}
