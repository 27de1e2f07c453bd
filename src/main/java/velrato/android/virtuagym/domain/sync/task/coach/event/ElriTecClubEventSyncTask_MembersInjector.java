package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecClubEventSyncTask; it works on an instance the caller
 * already owns.
 */
@DaggerGenerated
public final class ElriTecClubEventSyncTask_MembersInjector implements MembersInjector<ElriTecClubEventSyncTask> {
  @Override
  public void injectMembers(ElriTecClubEventSyncTask instance) {
    throw null;
  }
}
