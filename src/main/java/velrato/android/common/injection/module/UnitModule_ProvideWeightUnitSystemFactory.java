/*
 * The static method reads the weight preference from the prefs reached through
 * VelratoAppBase.Companion: true gives METRIC, false gives IMPERIAL. get() passes a null module,
 * so it fails at the first check.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.unitsystem.WeightUnitSystem;

import java.util.Objects;

@DaggerGenerated
public final class UnitModule_ProvideWeightUnitSystemFactory implements Factory {
  public static WeightUnitSystem provideWeightUnitSystem(UnitModule instance) {
    Objects.requireNonNull(instance);
    WeightUnitSystem system;
    // Nothing is cached; each call reads the preference again, so a change applies at once and
    // stays independent of the length preference.
    if (VelratoAppBase.Companion.getPrefs().getWeightUsesMetric()) {
      system = WeightUnitSystem.METRIC;
    } else {
      system = WeightUnitSystem.IMPERIAL;
    }
    Objects.requireNonNull(system, "Cannot return null from a non-@Nullable @Provides method");
    return system;
  }

  @Override
  public Object get() {
    provideWeightUnitSystem(null);
    throw null;
  }
}
