/*
 * Dagger-generated MembersInjector for ClubMemberRepository, which Dagger calls with an existing
 * instance to fill its injected members after construction.
 */
package velrato.android.common.domain.db.clubmember;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberRepository_MembersInjector implements MembersInjector<ClubMemberRepository> {
  @Override
  public void injectMembers(ClubMemberRepository desiredObject) {
    throw null;
  }
}
