/*
 * Dagger factory that builds a new ClubFinderBus on every get call, since the bus has no
 * dependencies.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubFinderBus_Factory implements Factory<ClubFinderBus> {
  public static final class InstanceHolder {
  }

  @Override()
  public ClubFinderBus get() {
    return new ClubFinderBus();
  }
}
