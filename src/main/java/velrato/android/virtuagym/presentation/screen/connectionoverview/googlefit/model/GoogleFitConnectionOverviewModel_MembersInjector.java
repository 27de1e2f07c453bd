/*
 * Dagger MembersInjector for GoogleFitConnectionOverviewModel; injectMembers takes a model that
 * already exists and, by that interface's contract, works on its injectable members.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GoogleFitConnectionOverviewModel_MembersInjector implements MembersInjector<GoogleFitConnectionOverviewModel> {
  @Override
  public void injectMembers(GoogleFitConnectionOverviewModel instance) {
    throw null;
  }
}
