/*
 * Maps a length unit system to a distance unit: MILES when isImperial() is true, otherwise KM.
 * get() throws null, so values come only from the static method.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.domain.unitsystem.LengthUnitSystem;

import java.util.Objects;

@DaggerGenerated
public final class UnitModule_ProvideDistanceUnitFactory implements Factory {
  public static DistanceUnit provideDistanceUnit(UnitModule instance, LengthUnitSystem system) {
    Objects.requireNonNull(instance);
    DistanceUnit unit;
    // A null system throws a NullPointerException at this call; the module argument is only
    // null-checked and not otherwise used.
    if (system.isImperial()) {
      unit = DistanceUnit.MILES;
    } else {
      unit = DistanceUnit.KM;
    }
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable @Provides method");
    return unit;
  }

  @Override
  public Object get() {
    throw null;
  }
}
