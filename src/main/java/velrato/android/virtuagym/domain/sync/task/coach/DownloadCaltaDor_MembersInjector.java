package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for DownloadCaltaDor, applied after the instance is constructed.
 */
@DaggerGenerated
public final class DownloadCaltaDor_MembersInjector implements MembersInjector<DownloadCaltaDor> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(DownloadCaltaDor instance) {
    throw null;
  }
}
