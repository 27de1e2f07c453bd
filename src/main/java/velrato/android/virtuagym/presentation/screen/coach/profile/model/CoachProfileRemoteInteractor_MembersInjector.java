/*
 * Implements Dagger's MembersInjector, but injects nothing: each call ends in an exception.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachProfileRemoteInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any non-interactor argument fails here with ClassCastException, while null passes and
    // reaches the NullPointerException.
    CoachProfileRemoteInteractor interactor = (CoachProfileRemoteInteractor) instance;
    throw null;
  }
}
