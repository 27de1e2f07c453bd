/*
 * Dagger Factory for the ZallaFenDevice.Model that JStyleServiceModule provides, with a static
 * helper that makes the module call and the null check.
 */
package velrato.android.features.zallafen.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.features.zallafen.domain.model.ZallaFenDevice;

import java.util.Objects;

@DaggerGenerated
public final class JStyleServiceModule_ProvidesModelFactory implements Factory<ZallaFenDevice.Model> {

  /**
   * Proxies {@link JStyleServiceModule#provideDeviceModel()}.
   */
  public static ZallaFenDevice.Model provideModel(JStyleServiceModule instance) {
    // A null model from the module is rejected below with NullPointerException, so every value
    // this method returns is non-null. The instance must be non-null, or the call fails before the
    // check.
    ZallaFenDevice.Model model = instance.provideDeviceModel();
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public ZallaFenDevice.Model get() {
    provideModel(null);
    throw null;
  }
}
