/*
 * Dagger-generated Factory registered for ClubMemberRepository; the component calls get() whenever
 * a dependent asks for that type.
 */
package velrato.android.common.domain.db.clubmember;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberRepository_Factory implements Factory<ClubMemberRepository> {
  @Override
  public ClubMemberRepository get() {
    throw null;
  }
}
