/*
 * Dagger members injector for ClubsCleanTask; injectMembers is called on an already constructed
 * instance to fill its injected members.
 */
package velrato.android.common.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubsCleanTask_MembersInjector
    implements MembersInjector<ClubsCleanTask> {

  @Override
  public void injectMembers(ClubsCleanTask instance) {
    throw null;
  }
}
