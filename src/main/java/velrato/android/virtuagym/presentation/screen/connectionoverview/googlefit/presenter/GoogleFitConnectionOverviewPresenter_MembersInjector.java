/*
 * Dagger MembersInjector for GoogleFitConnectionOverviewPresenter; injectMembers is handed a
 * presenter that already exists, so it works on that object instead of creating one.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GoogleFitConnectionOverviewPresenter_MembersInjector implements MembersInjector<GoogleFitConnectionOverviewPresenter> {
  @Override
  public void injectMembers(GoogleFitConnectionOverviewPresenter instance) {
    throw null;
  }
}
