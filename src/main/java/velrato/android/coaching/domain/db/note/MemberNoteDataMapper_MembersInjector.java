/*
 * Dagger-generated members injector for MemberNoteDataMapper; injectMembers(instance) is Dagger's
 * hook for filling an existing object's injectable members.
 */
package velrato.android.coaching.domain.db.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MemberNoteDataMapper_MembersInjector implements MembersInjector<MemberNoteDataMapper> {
  @Override
  public void injectMembers(MemberNoteDataMapper instance) {
    throw null;
  }
}
