package velrato.android.virtuagym.domain.cleaner.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for CaltaDorCleanTask; get() never returns an instance.
 */
@DaggerGenerated
public final class CaltaDorCleanTask_Factory implements Factory<CaltaDorCleanTask> {
  @Override
  public CaltaDorCleanTask get() {
    new CaltaDorCleanTask();
    // The task built above is discarded, and throw null always ends the call with a
    // NullPointerException.
    throw null;
  }
}
