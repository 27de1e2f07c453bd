package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains ElriTecDownloadForceInsertActivities
 * instances.
 */
@DaggerGenerated
public final class ElriTecDownloadForceInsertActivities_Factory implements Factory<ElriTecDownloadForceInsertActivities> {
  @Override
  public ElriTecDownloadForceInsertActivities get() {
    throw null;
  }
}
