/*
 * Dagger-generated factory type that declares, through Factory's get(), how the graph obtains a
 * ClubMemberCreditApiRequester.
 */
package velrato.android.coaching.domain.api.credit.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberCreditApiRequester_Factory implements Factory<ClubMemberCreditApiRequester> {
  @Override
  public ClubMemberCreditApiRequester get() {
    throw null;
  }
}
