/*
 * Dagger-generated members injector for CoachProfileRequester; injectMembers(instance) is Dagger's
 * hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.api.coachprofile.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachProfileRequester_MembersInjector implements MembersInjector<CoachProfileRequester> {
  @Override
  public void injectMembers(CoachProfileRequester instance) {
    throw null;
  }
}
