/*
 * Dagger-generated factory type declaring, through Factory's get(), how the graph obtains a
 * MemberNoteRepository.
 */
package velrato.android.coaching.domain.db.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberNoteRepository_Factory implements Factory<MemberNoteRepository> {
  @Override
  public MemberNoteRepository get() {
    throw null;
  }
}
