/*
 * Dagger members injector for SendUnsyncedMemberNotes; injectMembers throws NullPointerException
 * at once, so no member of the passed instance is ever set.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendUnsyncedMemberNotes_MembersInjector implements MembersInjector<SendUnsyncedMemberNotes> {
  @Override
  public void injectMembers(SendUnsyncedMemberNotes instance) {
    throw null;
  }
}
