/*
 * Dagger MembersInjector for CoachClientDownloadClubEvents; injectMembers leaves
 * coachClientRequester unset and ends in throw null, a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientDownloadClubEvents_MembersInjector implements MembersInjector<CoachClientDownloadClubEvents> {
  @Override
  public void injectMembers(CoachClientDownloadClubEvents instance) {
    throw null;
  }
}
