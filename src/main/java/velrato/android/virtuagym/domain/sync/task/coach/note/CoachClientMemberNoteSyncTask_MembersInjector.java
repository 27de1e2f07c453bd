/*
 * Dagger MembersInjector for CoachClientMemberNoteSyncTask; injectMembers sets neither lateinit
 * field and ends in throw null.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientMemberNoteSyncTask_MembersInjector implements MembersInjector<CoachClientMemberNoteSyncTask> {
  @Override
  public void injectMembers(CoachClientMemberNoteSyncTask instance) {
    throw null;
  }
}
