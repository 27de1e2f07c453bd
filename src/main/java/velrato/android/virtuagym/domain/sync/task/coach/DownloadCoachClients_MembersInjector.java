/*
 * Dagger MembersInjector for DownloadCoachClients, marked as generated with unused warnings
 * suppressed; injectMembers throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadCoachClients_MembersInjector implements MembersInjector<DownloadCoachClients> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(DownloadCoachClients instance) {
    throw null;
  }
}
