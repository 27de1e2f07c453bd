/*
 * Dagger Factory for HomeCommunityBus whose get() calls the no-argument constructor each time, so
 * every call yields a distinct bus and none is cached here.
 */
package velrato.android.virtuagym.presentation.screen.home.community;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCommunityBus_Factory implements Factory<HomeCommunityBus> {
  @Override
  public HomeCommunityBus get() {
    return new HomeCommunityBus();
  }

  public static final class InstanceHolder {
  }
}
