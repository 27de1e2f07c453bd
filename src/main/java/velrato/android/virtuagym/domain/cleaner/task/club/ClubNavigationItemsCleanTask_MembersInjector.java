/*
 * Implements Dagger's MembersInjector for ClubNavigationItemsCleanTask, with unchecked and
 * raw-type compiler warnings suppressed across the whole class, including its override.
 */
package velrato.android.virtuagym.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubNavigationItemsCleanTask_MembersInjector implements MembersInjector<ClubNavigationItemsCleanTask> {
  @Override
  public void injectMembers(ClubNavigationItemsCleanTask instance) {
    throw null;
  }
}
