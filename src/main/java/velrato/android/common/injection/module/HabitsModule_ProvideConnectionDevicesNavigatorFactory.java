/*
 * Dagger factory whose get() passes null to Objects.requireNonNull, so every call throws a
 * NullPointerException before reaching the final throw.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class HabitsModule_ProvideConnectionDevicesNavigatorFactory implements Factory {
  @Override
  public Object get() {
    Objects.requireNonNull(null);
    throw null;
  }
}
