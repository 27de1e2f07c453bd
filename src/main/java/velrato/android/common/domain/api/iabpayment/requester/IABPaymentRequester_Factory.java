/*
 * Dagger factory implementing the raw Factory interface, so its get() is declared to return a
 * plain Object.
 */
package velrato.android.common.domain.api.iabpayment.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class IABPaymentRequester_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
