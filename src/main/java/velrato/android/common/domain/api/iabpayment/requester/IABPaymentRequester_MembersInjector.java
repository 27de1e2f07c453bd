/*
 * Dagger members injector whose injectMembers accepts any Object and casts it to
 * IABPaymentRequester, raising ClassCastException for other types.
 */
package velrato.android.common.domain.api.iabpayment.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class IABPaymentRequester_MembersInjector
    implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    IABPaymentRequester instance = (IABPaymentRequester) o;
    throw null;
  }
}
