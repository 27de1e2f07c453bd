/*
 * Chooses the speed unit from a length unit system: MPH when isImperial() is true, otherwise KPH,
 * with the module only null-checked. get() throws null without calling it.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.unitsystem.LengthUnitSystem;

import java.util.Objects;

@DaggerGenerated
public final class UnitModule_ProvideVelocityUnitFactory implements Factory {
  public static VelocityUnit provideVelocityUnit(UnitModule instance, LengthUnitSystem system) {
    Objects.requireNonNull(instance);
    VelocityUnit unit;
    // Speed keys off the same LengthUnitSystem type as distance, so a given system yields either
    // MILES with MPH or KM with KPH.
    if (system.isImperial()) {
      unit = VelocityUnit.MPH;
    } else {
      unit = VelocityUnit.KPH;
    }
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable @Provides method");
    return unit;
  }

  @Override
  public Object get() {
    throw null;
  }
}
