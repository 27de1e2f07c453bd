/*
 * Dagger MembersInjector for CoachClientDownloadBodyMetrics; injectMembers assigns no field and
 * ends in throw null, so every call raises a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientDownloadBodyMetrics_MembersInjector implements MembersInjector<CoachClientDownloadBodyMetrics> {
  @Override
  public void injectMembers(CoachClientDownloadBodyMetrics instance) {
    throw null;
  }
}
