/*
 * Dagger members injector for IABPaymentSyncWorker; its injectMembers assigns no fields and ends
 * by throwing null, which raises a NullPointerException.
 */
package velrato.android.common.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IABPaymentSyncWorker_MembersInjector implements MembersInjector<IABPaymentSyncWorker> {
  @Override
  public void injectMembers(IABPaymentSyncWorker instance) {
    throw null;
  }
}
