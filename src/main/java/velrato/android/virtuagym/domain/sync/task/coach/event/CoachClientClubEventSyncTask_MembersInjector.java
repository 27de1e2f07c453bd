/*
 * Dagger MembersInjector for CoachClientClubEventSyncTask; injectMembers sets neither lateinit
 * field and ends in throw null, a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientClubEventSyncTask_MembersInjector implements MembersInjector<CoachClientClubEventSyncTask> {
  @Override
  public void injectMembers(CoachClientClubEventSyncTask instance) {
    throw null;
  }
}
