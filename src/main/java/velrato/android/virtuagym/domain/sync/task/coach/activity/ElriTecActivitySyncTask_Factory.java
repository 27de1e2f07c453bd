package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains ElriTecActivitySyncTask instances.
 */
@DaggerGenerated
public final class ElriTecActivitySyncTask_Factory implements Factory<ElriTecActivitySyncTask> {
  @Override
  public ElriTecActivitySyncTask get() {
    throw null;
  }
}
