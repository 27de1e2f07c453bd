/*
 * Dagger-generated members injector for MemberNoteApiRequester; injectMembers(instance) is
 * Dagger's hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.api.note.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MemberNoteApiRequester_MembersInjector implements MembersInjector<MemberNoteApiRequester> {
  @Override
  public void injectMembers(MemberNoteApiRequester instance) {
    throw null;
  }
}
