package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecSyncTask, applied after the task is constructed.
 */
@DaggerGenerated
public final class ElriTecSyncTask_MembersInjector implements MembersInjector<ElriTecSyncTask> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(ElriTecSyncTask instance) {
    throw null;
  }
}
