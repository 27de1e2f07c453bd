package velrato.android.common.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TeldaTroCleanTask_MembersInjector
    implements MembersInjector<TeldaTroCleanTask> {

  @Override
  public void injectMembers(TeldaTroCleanTask instance) {
    throw null;
  }
}
