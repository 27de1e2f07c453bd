/*
 * Dagger members injector for CoachClientUpdateProInteractor; injectMembers casts the object it is
 * given to that interactor type, so passing any other type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientUpdateProInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientUpdateProInteractor interactor = (CoachClientUpdateProInteractor) instance;
    throw null;
  }
}
