/*
 * Dagger MembersInjector for CoachClientClubEventRequester, marked as generated; its constructor
 * does nothing and injectMembers throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.api.clubevent.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClientClubEventRequester_MembersInjector implements MembersInjector<CoachClientClubEventRequester> {
  public CoachClientClubEventRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(CoachClientClubEventRequester instance) {
    throw null;
  }
}
