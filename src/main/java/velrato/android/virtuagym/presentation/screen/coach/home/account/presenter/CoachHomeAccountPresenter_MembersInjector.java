/*
 * Casts its argument to CoachHomeAccountPresenter and then throws, so it never fills the
 * presenter's fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for CoachHomeAccountPresenter.
 */
@DaggerGenerated
public final class CoachHomeAccountPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // An argument of any other type fails here with ClassCastException.
    CoachHomeAccountPresenter coachHomeAccountPresenter = (CoachHomeAccountPresenter) instance;
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
