/*
 * Dagger members injector for ClubGoalsCleanTask; injectMembers is called on an already
 * constructed instance to fill its injected members.
 */
package velrato.android.common.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubGoalsCleanTask_MembersInjector
    implements MembersInjector<ClubGoalsCleanTask> {

  @Override
  public void injectMembers(ClubGoalsCleanTask instance) {
    throw null;
  }
}
