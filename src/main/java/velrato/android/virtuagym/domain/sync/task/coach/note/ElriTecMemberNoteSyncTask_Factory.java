package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElriTecMemberNoteSyncTask, resolved by the component through its Factory
 * type.
 */
@DaggerGenerated
public final class ElriTecMemberNoteSyncTask_Factory implements Factory<ElriTecMemberNoteSyncTask> {
  @Override
  public ElriTecMemberNoteSyncTask get() {
    throw null;
  }
}
