/*
 * MembersInjector for ActivityPlayerController, used by a component to populate injectable members
 * on an existing controller instance.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityPlayerController_MembersInjector implements MembersInjector<ActivityPlayerController> {
  @Override
  public void injectMembers(ActivityPlayerController instance) {
    throw null;
  }
}
