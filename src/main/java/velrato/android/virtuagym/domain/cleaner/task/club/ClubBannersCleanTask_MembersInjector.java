/*
 * Implements Dagger's MembersInjector for ClubBannersCleanTask, with unchecked and raw-type
 * compiler warnings suppressed across the whole class.
 */
package velrato.android.virtuagym.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubBannersCleanTask_MembersInjector implements MembersInjector<ClubBannersCleanTask> {
  @Override
  public void injectMembers(ClubBannersCleanTask instance) {
    throw null;
  }
}
