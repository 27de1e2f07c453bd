/*
 * MembersInjector for MemberNoteCleanTask; injectMembers is passed an existing instance so its
 * injectable members can be set.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MemberNoteCleanTask_MembersInjector implements MembersInjector<MemberNoteCleanTask> {
  @Override
  public void injectMembers(MemberNoteCleanTask instance) {
    throw null;
  }
}
