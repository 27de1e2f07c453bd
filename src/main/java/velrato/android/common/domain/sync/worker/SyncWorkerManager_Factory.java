/*
 * Dagger factory for SyncWorkerManager whose get() returns no instance, because throwing null
 * raises a NullPointerException on every call.
 */
package velrato.android.common.domain.sync.worker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncWorkerManager_Factory implements Factory<SyncWorkerManager> {
  @Override
  public SyncWorkerManager get() {
    throw null;
  }

}
