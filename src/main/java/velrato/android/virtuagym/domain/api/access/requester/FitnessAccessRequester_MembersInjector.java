/*
 * Dagger MembersInjector for FitnessAccessRequester, the hook a component calls to fill injectable
 * members on an instance it did not construct itself.
 */
package velrato.android.virtuagym.domain.api.access.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessAccessRequester_MembersInjector implements MembersInjector<FitnessAccessRequester> {
  // It takes no providers, so the injector keeps no fields.
  public FitnessAccessRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(FitnessAccessRequester instance) {
    throw null;
  }
}
