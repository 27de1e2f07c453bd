/*
 * Factory for ProPricingPresenter; get() builds and returns a new presenter with no arguments,
 * keeping no reference afterwards.
 */
package velrato.android.common.presentation.screen.pro.pricing.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProPricingPresenter_Factory implements Factory<ProPricingPresenter> {
  @Override
  public ProPricingPresenter get() {
    return new ProPricingPresenter();
  }
}
