/*
 * Binds ClubMemberCleanTask to Dagger's Factory interface, whose get method Dagger calls when it
 * needs the task.
 */
package velrato.android.virtuagym.domain.cleaner.task.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberCleanTask_Factory implements Factory<ClubMemberCleanTask> {
  @Override
  public ClubMemberCleanTask get() {
    throw null;
  }
}
