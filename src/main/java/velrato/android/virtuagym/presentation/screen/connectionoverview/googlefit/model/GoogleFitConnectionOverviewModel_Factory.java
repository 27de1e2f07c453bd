/*
 * Dagger Factory for GoogleFitConnectionOverviewModel, giving a generated component a get() entry
 * point for the Google Fit connection-overview model.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GoogleFitConnectionOverviewModel_Factory implements Factory<GoogleFitConnectionOverviewModel> {
  @Override
  public GoogleFitConnectionOverviewModel get() {
    throw null;
  }
}
