/*
 * Dagger members injector for ProPricingActivity; its injectMembers method assigns no field on the
 * activity it is given.
 */
package velrato.android.common.presentation.screen.pro.pricing.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProPricingActivity_MembersInjector
    implements MembersInjector<ProPricingActivity> {
  @Override
  public void injectMembers(ProPricingActivity instance) {
    throw null;
  }
}
