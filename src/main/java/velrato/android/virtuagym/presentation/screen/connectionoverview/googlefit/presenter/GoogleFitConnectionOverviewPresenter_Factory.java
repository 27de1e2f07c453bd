/*
 * Dagger Factory for GoogleFitConnectionOverviewPresenter in the Google Fit connection-overview
 * screen; a generated component calls its get() whenever this presenter must be provided.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GoogleFitConnectionOverviewPresenter_Factory implements Factory<GoogleFitConnectionOverviewPresenter> {
  @Override
  public GoogleFitConnectionOverviewPresenter get() {
    new GoogleFitConnectionOverviewPresenter();
    throw null;
  }
}
