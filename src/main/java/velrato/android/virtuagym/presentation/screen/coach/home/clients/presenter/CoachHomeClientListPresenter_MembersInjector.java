/*
 * Casts the object passed to injectMembers to the presenter, then throws, so none of the
 * presenter's injected fields get set here.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for CoachHomeClientListPresenter.
 */
@DaggerGenerated
public final class CoachHomeClientListPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // An object of any other type fails this cast with a ClassCastException before the throw is
    // reached.
    CoachHomeClientListPresenter coachHomeClientListPresenter = (CoachHomeClientListPresenter) instance;
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
