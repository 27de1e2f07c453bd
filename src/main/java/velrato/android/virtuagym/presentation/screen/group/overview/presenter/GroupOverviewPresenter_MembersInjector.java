/*
 * Dagger-generated members injector for GroupOverviewPresenter; injectMembers assigns no fields on
 * the presenter it receives.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupOverviewPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A non-presenter argument fails here with a ClassCastException, while null passes the cast.
    GroupOverviewPresenter presenter = (GroupOverviewPresenter) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
