/*
 * Chooses the weight unit from a weight unit system: LBS when isImperial() is true, otherwise KG.
 * get() throws null, so values come only from the static method.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.unitsystem.WeightUnitSystem;

import java.util.Objects;

@DaggerGenerated
public final class UnitModule_ProvideWeightUnitFactory implements Factory {
  public static WeightUnit provideWeightUnit(UnitModule instance, WeightUnitSystem system) {
    Objects.requireNonNull(instance);
    WeightUnit unit;
    // Weight uses its own WeightUnitSystem, fed by a preference separate from the length one, so
    // the weight and distance units can differ.
    if (system.isImperial()) {
      unit = WeightUnit.LBS;
    } else {
      unit = WeightUnit.KG;
    }
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable @Provides method");
    return unit;
  }

  @Override
  public Object get() {
    throw null;
  }
}
