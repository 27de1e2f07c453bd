/*
 * Dagger-generated MembersInjector for ClubMemberInteractor; Dagger passes it an instance that
 * already exists so its injected members can be filled.
 */
package velrato.android.common.domain.db.clubmember;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberInteractor_MembersInjector implements MembersInjector<ClubMemberInteractor> {
  @Override
  public void injectMembers(ClubMemberInteractor desiredObject) {
    throw null;
  }
}
