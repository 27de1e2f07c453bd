/*
 * Factory binding that a Dagger component calls through get() when an ActivityPlayerController is
 * required.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityPlayerController_Factory implements Factory<ActivityPlayerController> {
  @Override
  public ActivityPlayerController get() {
    throw null;
  }
}
