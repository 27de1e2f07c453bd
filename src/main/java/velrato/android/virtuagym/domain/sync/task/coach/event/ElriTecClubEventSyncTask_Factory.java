package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElriTecClubEventSyncTask, looked up by the component through the Factory
 * interface.
 */
@DaggerGenerated
public final class ElriTecClubEventSyncTask_Factory implements Factory<ElriTecClubEventSyncTask> {
  @Override
  public ElriTecClubEventSyncTask get() {
    throw null;
  }
}
