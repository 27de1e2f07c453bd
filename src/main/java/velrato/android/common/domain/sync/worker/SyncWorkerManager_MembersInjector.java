/*
 * Dagger members injector for SyncWorkerManager; injectMembers sets no field on the instance and
 * ends by throwing null, which raises a NullPointerException.
 */
package velrato.android.common.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncWorkerManager_MembersInjector implements MembersInjector<SyncWorkerManager> {
  @Override
  public void injectMembers(SyncWorkerManager instance) {
    throw null;
  }
}
