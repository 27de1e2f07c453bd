package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

/**
 * Dagger factory for the energy unit binding of UnitModule.
 */
@DaggerGenerated
public final class UnitModule_ProvideEnergyUnitFactory implements Factory {
  @Override
  public Object get() {
    Objects.requireNonNull(null);
    throw null;
  }
}
