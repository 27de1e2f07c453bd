/*
 * Dagger Factory for CoachClientClubEventSyncTask; get() ends in throw null, raising a
 * NullPointerException instead of returning a task.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientClubEventSyncTask_Factory implements Factory<CoachClientClubEventSyncTask> {
  @Override
  public CoachClientClubEventSyncTask get() {
    throw null;
  }
}
