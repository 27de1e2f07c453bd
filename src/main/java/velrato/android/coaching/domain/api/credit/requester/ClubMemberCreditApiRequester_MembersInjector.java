/*
 * Dagger-generated members injector for ClubMemberCreditApiRequester, whose
 * injectMembers(instance) is Dagger's hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.api.credit.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberCreditApiRequester_MembersInjector implements MembersInjector<ClubMemberCreditApiRequester> {
  @Override
  public void injectMembers(ClubMemberCreditApiRequester instance) {
    throw null;
  }
}
