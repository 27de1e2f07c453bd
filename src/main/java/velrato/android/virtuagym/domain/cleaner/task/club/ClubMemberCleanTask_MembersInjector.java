/*
 * Implements Dagger's MembersInjector for ClubMemberCleanTask, with unchecked and raw-type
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
public final class ClubMemberCleanTask_MembersInjector implements MembersInjector<ClubMemberCleanTask> {
  @Override
  public void injectMembers(ClubMemberCleanTask instance) {
    throw null;
  }
}
