/*
 * Dagger MembersInjector for FitnessClubRequester, the entry point a component uses to populate
 * injectable members of an existing instance.
 */
package velrato.android.virtuagym.domain.api.club.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessClubRequester_MembersInjector implements MembersInjector<FitnessClubRequester> {
  // It takes no providers, so this injector holds no fields.
  public FitnessClubRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(FitnessClubRequester instance) {
    throw null;
  }
}
