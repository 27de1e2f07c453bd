/*
 * Supplies BecomeProInteractor instances through Dagger's Factory interface by calling the
 * no-argument constructor on every get().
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
public final class BecomeProInteractor_Factory implements Factory<BecomeProInteractor> {
  @Override
  public BecomeProInteractor get() {
    return new BecomeProInteractor();
  }
}
