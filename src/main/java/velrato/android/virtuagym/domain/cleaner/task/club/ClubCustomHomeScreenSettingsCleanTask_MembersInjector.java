/*
 * Implements Dagger's MembersInjector for ClubCustomHomeScreenSettingsCleanTask, with unchecked
 * and raw-type compiler warnings suppressed across the whole class, including its single
 * injectMembers override.
 */
package velrato.android.virtuagym.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubCustomHomeScreenSettingsCleanTask_MembersInjector implements MembersInjector<ClubCustomHomeScreenSettingsCleanTask> {
  @Override
  public void injectMembers(ClubCustomHomeScreenSettingsCleanTask instance) {
    throw null;
  }
}
