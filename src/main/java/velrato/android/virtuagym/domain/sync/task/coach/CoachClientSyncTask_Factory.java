/*
 * Dagger Factory for CoachClientSyncTask, marked as generated; get creates no instance and throws
 * a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientSyncTask_Factory implements Factory<CoachClientSyncTask> {
  @Override
  public CoachClientSyncTask get() {
    throw null;
  }
}
