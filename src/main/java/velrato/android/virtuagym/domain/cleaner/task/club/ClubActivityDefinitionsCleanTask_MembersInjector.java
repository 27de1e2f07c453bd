/*
 * Implements Dagger's MembersInjector for ClubActivityDefinitionsCleanTask, with unchecked and
 * raw-type compiler warnings suppressed across the whole class, including its single override.
 */
package velrato.android.virtuagym.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubActivityDefinitionsCleanTask_MembersInjector implements MembersInjector<ClubActivityDefinitionsCleanTask> {
  @Override
  public void injectMembers(ClubActivityDefinitionsCleanTask instance) {
    throw null;
  }
}
