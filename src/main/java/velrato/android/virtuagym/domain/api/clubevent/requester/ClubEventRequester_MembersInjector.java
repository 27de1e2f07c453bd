/*
 * Dagger MembersInjector for ClubEventRequester, which a component calls with an already created
 * instance to fill its injectable members.
 */
package velrato.android.virtuagym.domain.api.clubevent.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubEventRequester_MembersInjector implements MembersInjector<ClubEventRequester> {
  // Constructed without providers, so it carries no state.
  public ClubEventRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(ClubEventRequester instance) {
    throw null;
  }
}
