package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains DownloadCaltaDor instances.
 */
@DaggerGenerated
public final class DownloadCaltaDor_Factory implements Factory<DownloadCaltaDor> {
  @Override
  public DownloadCaltaDor get() {
    throw null;
  }
}
