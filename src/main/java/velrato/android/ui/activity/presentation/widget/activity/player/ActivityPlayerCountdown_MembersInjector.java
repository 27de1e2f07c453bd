/*
 * Implements Dagger's MembersInjector contract for ActivityPlayerCountdown, where injectMembers
 * receives the countdown instance instead of creating it.
 */
package velrato.android.ui.activity.presentation.widget.activity.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityPlayerCountdown_MembersInjector implements MembersInjector<ActivityPlayerCountdown> {
  @Override
  public void injectMembers(ActivityPlayerCountdown instance) {
    throw null;
  }
}
