package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElriTecDownloadBodyMetrics, resolved by the component through its Factory
 * type.
 */
@DaggerGenerated
public final class ElriTecDownloadBodyMetrics_Factory implements Factory<ElriTecDownloadBodyMetrics> {
  @Override
  public ElriTecDownloadBodyMetrics get() {
    throw null;
  }
}
