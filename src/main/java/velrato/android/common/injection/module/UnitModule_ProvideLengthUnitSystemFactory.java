/*
 * The static method reads the length preference from the prefs reached through
 * VelratoAppBase.Companion: true gives METRIC, false gives IMPERIAL. get() passes a null module,
 * so it fails at the first check.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.unitsystem.LengthUnitSystem;

import java.util.Objects;

@DaggerGenerated
public final class UnitModule_ProvideLengthUnitSystemFactory implements Factory {
  public static LengthUnitSystem provideLengthUnitSystem(UnitModule instance) {
    Objects.requireNonNull(instance);
    LengthUnitSystem system;
    // Nothing is cached, so a changed preference is picked up by the very next call.
    if (VelratoAppBase.Companion.getPrefs().getLengthUsesMetric()) {
      system = LengthUnitSystem.METRIC;
    } else {
      system = LengthUnitSystem.IMPERIAL;
    }
    Objects.requireNonNull(system, "Cannot return null from a non-@Nullable @Provides method");
    return system;
  }

  @Override
  public Object get() {
    provideLengthUnitSystem(null);
    throw null;
  }
}
