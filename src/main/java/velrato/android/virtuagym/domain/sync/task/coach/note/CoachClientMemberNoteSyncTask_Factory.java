/*
 * Dagger Factory for CoachClientMemberNoteSyncTask; get() ends in throw null, raising a
 * NullPointerException instead of returning a task.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientMemberNoteSyncTask_Factory implements Factory<CoachClientMemberNoteSyncTask> {
  @Override
  public CoachClientMemberNoteSyncTask get() {
    throw null;
  }
}
