/*
 * Implements Dagger's MembersInjector for FitnessUserRequester, with unchecked and raw-type
 * compiler warnings suppressed across the whole class.
 */
package velrato.android.virtuagym.domain.api.user.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessUserRequester_MembersInjector implements MembersInjector<FitnessUserRequester> {
  @Override
  public void injectMembers(FitnessUserRequester instance) {
    throw null;
  }
}
