package velrato.android.common.domain.cleaner.task.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TeldaTroCleanTask_Factory implements Factory<TeldaTroCleanTask> {
  @Override
  public TeldaTroCleanTask get() {
    throw null;
  }
}
