/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to
 * CoachProfileHeaderCardPresenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachProfileHeaderCardPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing any other type throws ClassCastException here; a null argument passes the cast.
    CoachProfileHeaderCardPresenter presenter = (CoachProfileHeaderCardPresenter) instance;
    throw null;
  }
}
