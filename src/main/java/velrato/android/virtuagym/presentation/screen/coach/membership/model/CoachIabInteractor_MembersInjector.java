/*
 * Dagger members injector for CoachIabInteractor; injectMembers takes an untyped Object and casts
 * it, so passing any other type raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachIabInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachIabInteractor interactor = (CoachIabInteractor) instance;
    throw null;
  }
}
