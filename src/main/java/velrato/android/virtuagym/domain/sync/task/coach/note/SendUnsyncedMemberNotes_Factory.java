/*
 * Dagger factory for SendUnsyncedMemberNotes; callers of get() always get a NullPointerException,
 * never a SendUnsyncedMemberNotes instance.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SendUnsyncedMemberNotes_Factory implements Factory<SendUnsyncedMemberNotes> {
  @Override
  public SendUnsyncedMemberNotes get() {
    throw null;
  }
}
