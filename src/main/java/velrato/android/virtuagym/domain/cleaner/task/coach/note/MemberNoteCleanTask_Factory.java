/*
 * Dagger Factory implementation whose sole method, get, is the provider entry point for
 * MemberNoteCleanTask.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberNoteCleanTask_Factory implements Factory<MemberNoteCleanTask> {
  @Override
  public MemberNoteCleanTask get() {
    throw null;
  }
}
