/*
 * Dagger Factory for CoachClientDownloadForceInsertActivities, marked as generated; get creates no
 * instance and throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientDownloadForceInsertActivities_Factory implements Factory<CoachClientDownloadForceInsertActivities> {
  @Override
  public CoachClientDownloadForceInsertActivities get() {
    throw null;
  }
}
