/*
 * Factory that creates a new ProIabInteractor on each get() call using the no-argument constructor
 * and caches nothing.
 */
package velrato.android.common.presentation.screen.pro.pricing.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProIabInteractor_Factory implements Factory<ProIabInteractor> {
  @Override
  public ProIabInteractor get() {
    return new ProIabInteractor();
  }
}
