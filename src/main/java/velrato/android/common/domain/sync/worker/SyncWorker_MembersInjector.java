/*
 * Dagger members injector for SyncWorker; injectMembers assigns nothing and always ends by
 * throwing null, which raises a NullPointerException.
 */
package velrato.android.common.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncWorker_MembersInjector implements MembersInjector<SyncWorker> {
  @Override
  public void injectMembers(SyncWorker instance) {
    throw null;
  }
}
