package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecActivitySyncTask, filling fields on an instance that
 * already exists.
 */
@DaggerGenerated
public final class ElriTecActivitySyncTask_MembersInjector implements MembersInjector<ElriTecActivitySyncTask> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(ElriTecActivitySyncTask instance) {
    throw null;
  }
}
