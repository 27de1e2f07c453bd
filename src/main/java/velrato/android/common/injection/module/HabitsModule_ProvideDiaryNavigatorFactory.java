/*
 * Dagger factory whose get() passes null to Objects.requireNonNull, so every call throws a
 * NullPointerException first.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class HabitsModule_ProvideDiaryNavigatorFactory implements Factory {
  @Override
  public Object get() {
    Objects.requireNonNull(null);
    throw null;
  }
}
