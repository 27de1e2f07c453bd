package velrato.android.virtuagym.domain.cleaner.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Members injector for CaltaDorCleanTask; it sets no fields on the instance.
 */
@DaggerGenerated
public final class CaltaDorCleanTask_MembersInjector implements MembersInjector<CaltaDorCleanTask> {
  @Override
  public void injectMembers(CaltaDorCleanTask instance) {
    // Always throws NullPointerException, whatever instance is passed, including null.
    throw null;
  }
}
