/*
 * Dagger-generated factory type declaring, through Factory's get(), how the graph obtains a
 * MemberNoteDataMapper.
 */
package velrato.android.coaching.domain.db.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberNoteDataMapper_Factory implements Factory<MemberNoteDataMapper> {
  @Override
  public MemberNoteDataMapper get() {
    throw null;
  }
}
