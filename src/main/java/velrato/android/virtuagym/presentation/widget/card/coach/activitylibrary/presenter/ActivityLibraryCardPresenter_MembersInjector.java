/*
 * Dagger MembersInjector whose injectMembers narrows its plain Object argument to
 * ActivityLibraryCardPresenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityLibraryCardPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any argument of another type throws ClassCastException here; a null argument passes the
    // cast.
    ActivityLibraryCardPresenter presenter = (ActivityLibraryCardPresenter) instance;
    throw null;
  }
}
