/*
 * The static provideProNavigator checks that its module is non-null and returns a new
 * ProModuleProvideProNavigatorClosure. get() passes null, so it always throws a
 * NullPointerException.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.presentation.navigation.IProNavigator;

import java.util.Objects;

@DaggerGenerated
public final class ProModule_ProvideProNavigatorFactory implements Factory {
  public static IProNavigator provideProNavigator(ProModule instance) {
    Objects.requireNonNull(instance);
    return new ProModuleProvideProNavigatorClosure();
  }

  @Override
  public Object get() {
    provideProNavigator(null);
    throw null;
  }
}
