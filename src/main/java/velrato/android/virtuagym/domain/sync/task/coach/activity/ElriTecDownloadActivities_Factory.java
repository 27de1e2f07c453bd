package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains ElriTecDownloadActivities instances.
 */
@DaggerGenerated
public final class ElriTecDownloadActivities_Factory implements Factory<ElriTecDownloadActivities> {
  @Override
  public ElriTecDownloadActivities get() {
    throw null;
  }
}
