/*
 * Dagger-generated members injector for MemberNoteRepository; injectMembers(instance) is Dagger's
 * hook for filling an existing object's injectable members.
 */
package velrato.android.coaching.domain.db.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MemberNoteRepository_MembersInjector implements MembersInjector<MemberNoteRepository> {
  @Override
  public void injectMembers(MemberNoteRepository instance) {
    throw null;
  }
}
