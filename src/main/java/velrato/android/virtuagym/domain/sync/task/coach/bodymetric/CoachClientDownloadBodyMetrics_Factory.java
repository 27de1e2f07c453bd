/*
 * Dagger Factory for CoachClientDownloadBodyMetrics; its get() body ends in throw null, so calling
 * it raises a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientDownloadBodyMetrics_Factory implements Factory<CoachClientDownloadBodyMetrics> {
  @Override
  public CoachClientDownloadBodyMetrics get() {
    throw null;
  }
}
