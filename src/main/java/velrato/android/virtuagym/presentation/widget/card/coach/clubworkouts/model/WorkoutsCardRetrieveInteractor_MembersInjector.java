/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to
 * WorkoutsCardRetrieveInteractor.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutsCardRetrieveInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing anything but this interactor throws ClassCastException; null passes the cast.
    WorkoutsCardRetrieveInteractor interactor = (WorkoutsCardRetrieveInteractor) instance;
    throw null;
  }
}
