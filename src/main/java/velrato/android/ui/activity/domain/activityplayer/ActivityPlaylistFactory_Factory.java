/*
 * Dagger Factory binding for ActivityPlaylistFactory; each get() returns a fresh instance from the
 * no-argument constructor, with no caching between calls.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityPlaylistFactory_Factory implements Factory<ActivityPlaylistFactory> {
  @Override
  public ActivityPlaylistFactory get() {
    return new ActivityPlaylistFactory();
  }

  public static final class InstanceHolder {
  }
}
