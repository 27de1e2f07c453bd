package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.data.unit.EnergyUnit;

import java.util.Objects;

/**
 * Dagger factory for the energy unit binding of UnitModule.
 */
@DaggerGenerated
public final class UnitModule_ProvideEnergyUnitFactory implements Factory {
  /**
   * Energy is always shown in kilocalories, whatever the unit systems; KCAL is the only energy
   * unit.
   */
  public static EnergyUnit provideEnergyUnit(UnitModule instance) {
    Objects.requireNonNull(instance);
    return EnergyUnit.KCAL;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(null);
    throw null;
  }
}
