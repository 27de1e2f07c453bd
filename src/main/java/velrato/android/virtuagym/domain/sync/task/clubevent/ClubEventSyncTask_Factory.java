/*
 * Implements Dagger's Factory contract for ClubEventSyncTask, with get() as the method callers use
 * to obtain one.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubEventSyncTask_Factory implements Factory<ClubEventSyncTask> {
  @Override
  public ClubEventSyncTask get() {
    throw null;
  }
}
