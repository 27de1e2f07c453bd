/*
 * MembersInjector for CoachClientDisconnectInteractor. injectMembers first casts its argument, so
 * any other type raises ClassCastException; after the cast, `throw null` raises a
 * NullPointerException and no field is set.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClientDisconnectInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientDisconnectInteractor interactor = (CoachClientDisconnectInteractor) instance;
    throw null;
  }
}
