/*
 * Implements Dagger's MembersInjector contract for ClubEventSyncTask: injectMembers receives an
 * instance that already exists, whose injectable members are to be filled.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubEventSyncTask_MembersInjector implements MembersInjector<ClubEventSyncTask> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(ClubEventSyncTask instance) {
    throw null;
  }
}
