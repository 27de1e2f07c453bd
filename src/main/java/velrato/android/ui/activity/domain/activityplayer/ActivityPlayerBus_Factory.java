/*
 * Dagger Factory binding for ActivityPlayerBus; every get() call returns a new instance, since
 * this factory caches nothing between calls.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityPlayerBus_Factory implements Factory<ActivityPlayerBus> {
  @Override
  public ActivityPlayerBus get() {
    return new ActivityPlayerBus();
  }

  public static final class InstanceHolder {
  }
}
