/*
 * Dagger Factory for ActivityPlayerController whose get() never returns a controller, because it
 * always throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityPlayerController_Factory implements Factory<ActivityPlayerController> {
  @Override
  public ActivityPlayerController get() {
    throw null;
  }
}
