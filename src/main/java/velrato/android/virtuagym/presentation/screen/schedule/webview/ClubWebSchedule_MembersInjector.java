/*
 * Implements Dagger's MembersInjector for ClubWebSchedule, filling injected members of a given
 * instance.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubWebSchedule_MembersInjector implements MembersInjector<ClubWebSchedule> {
  @Override
  public void injectMembers(ClubWebSchedule instance) {
    // Throwing null raises NullPointerException, leaving the instance untouched.
    throw null;
  }
}
