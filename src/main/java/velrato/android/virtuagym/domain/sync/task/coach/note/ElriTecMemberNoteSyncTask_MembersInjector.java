package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector that fills injectable fields on an existing
 * ElriTecMemberNoteSyncTask instance.
 */
@DaggerGenerated
public final class ElriTecMemberNoteSyncTask_MembersInjector implements MembersInjector<ElriTecMemberNoteSyncTask> {
  @Override
  public void injectMembers(ElriTecMemberNoteSyncTask instance) {
    throw null;
  }
}
