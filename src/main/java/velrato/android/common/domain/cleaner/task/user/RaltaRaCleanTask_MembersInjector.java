package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RaltaRaCleanTask_MembersInjector
    implements MembersInjector<RaltaRaCleanTask> {

  @Override
  public void injectMembers(RaltaRaCleanTask instance) {
    throw null;
  }
}
