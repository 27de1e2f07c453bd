package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RaltaRaCleanTask_Factory implements Factory<RaltaRaCleanTask> {
  @Override
  public RaltaRaCleanTask get() {
    throw null;
  }
}
