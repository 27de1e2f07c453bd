/*
 * injectMembers casts its argument to the client list fragment and then throws, so no field of
 * that fragment is assigned here.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for CoachHomeClientListFragment.
 */
@DaggerGenerated
public final class CoachHomeClientListFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // An argument of any other type fails here with a ClassCastException.
    CoachHomeClientListFragment coachHomeClientListFragment = (CoachHomeClientListFragment) instance;
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
