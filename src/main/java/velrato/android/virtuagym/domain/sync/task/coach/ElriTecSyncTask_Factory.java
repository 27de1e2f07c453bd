package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains ElriTecSyncTask instances.
 */
@DaggerGenerated
public final class ElriTecSyncTask_Factory implements Factory<ElriTecSyncTask> {
  @Override
  public ElriTecSyncTask get() {
    throw null;
  }
}
