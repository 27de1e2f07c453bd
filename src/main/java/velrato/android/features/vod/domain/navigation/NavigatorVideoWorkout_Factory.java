/*
 * Dagger Factory bound to the NavigatorVideoWorkout type, whose get method is its only member.
 */
package velrato.android.features.vod.domain.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NavigatorVideoWorkout_Factory implements Factory<NavigatorVideoWorkout> {

  @Override
  public NavigatorVideoWorkout get() {
    throw null;
  }
}
