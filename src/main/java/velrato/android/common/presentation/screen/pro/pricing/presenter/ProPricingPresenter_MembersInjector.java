/*
 * MembersInjector for ProPricingPresenter whose injectMembers is empty, leaving the passed
 * presenter untouched.
 */
package velrato.android.common.presentation.screen.pro.pricing.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProPricingPresenter_MembersInjector implements MembersInjector<ProPricingPresenter> {
  @Override
  public void injectMembers(ProPricingPresenter instance) {
  }
}
