/*
 * Dagger Factory for CoachClientActivitySyncTask, marked as generated; get creates no instance and
 * throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientActivitySyncTask_Factory implements Factory<CoachClientActivitySyncTask> {
  @Override
  public CoachClientActivitySyncTask get() {
    throw null;
  }
}
