/*
 * Dagger Factory for DownloadCoachClients, marked as generated; get creates no instance and throws
 * a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DownloadCoachClients_Factory implements Factory<DownloadCoachClients> {
  @Override
  public DownloadCoachClients get() {
    throw null;
  }
}
