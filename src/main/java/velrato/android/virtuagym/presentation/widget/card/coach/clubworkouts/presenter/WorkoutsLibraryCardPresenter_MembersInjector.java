/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to
 * WorkoutsLibraryCardPresenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutsLibraryCardPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A non-presenter argument throws ClassCastException here; null passes the cast.
    WorkoutsLibraryCardPresenter presenter = (WorkoutsLibraryCardPresenter) instance;
    throw null;
  }
}
