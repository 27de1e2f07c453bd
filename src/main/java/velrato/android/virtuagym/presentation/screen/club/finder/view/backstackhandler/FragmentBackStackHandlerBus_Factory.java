/*
 * Dagger Factory for FragmentBackStackHandlerBus; every get() call constructs and returns a new
 * bus through the no-argument constructor, so two calls never yield the same object.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FragmentBackStackHandlerBus_Factory implements Factory<FragmentBackStackHandlerBus> {
  public static final class InstanceHolder {
  }

  @Override()
  public FragmentBackStackHandlerBus get() {
    return new FragmentBackStackHandlerBus();
  }
}
