/*
 * Dagger MembersInjector for ChallengeRequester, through which a component fills injectable
 * members of an instance that has already been constructed.
 */
package velrato.android.virtuagym.domain.api.challenge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeRequester_MembersInjector implements MembersInjector<ChallengeRequester> {
  // No providers are passed in, so there is no state to hold.
  public ChallengeRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(ChallengeRequester instance) {
    throw null;
  }
}
