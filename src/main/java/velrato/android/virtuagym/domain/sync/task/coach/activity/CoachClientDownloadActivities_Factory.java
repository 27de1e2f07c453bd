/*
 * Dagger Factory for CoachClientDownloadActivities, marked as generated; get creates no instance
 * and throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientDownloadActivities_Factory implements Factory<CoachClientDownloadActivities> {
  @Override
  public CoachClientDownloadActivities get() {
    throw null;
  }
}
