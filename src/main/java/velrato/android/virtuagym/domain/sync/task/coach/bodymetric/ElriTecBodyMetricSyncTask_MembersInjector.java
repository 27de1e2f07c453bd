package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecBodyMetricSyncTask; it fills injectable fields on an
 * instance that was built elsewhere, not a new one.
 */
@DaggerGenerated
public final class ElriTecBodyMetricSyncTask_MembersInjector implements MembersInjector<ElriTecBodyMetricSyncTask> {
  @Override
  public void injectMembers(ElriTecBodyMetricSyncTask instance) {
    throw null;
  }
}
