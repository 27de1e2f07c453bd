package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector that fills injectable fields on an existing
 * ElriTecDownloadBodyMetrics instance.
 */
@DaggerGenerated
public final class ElriTecDownloadBodyMetrics_MembersInjector implements MembersInjector<ElriTecDownloadBodyMetrics> {
  @Override
  public void injectMembers(ElriTecDownloadBodyMetrics instance) {
    throw null;
  }
}
