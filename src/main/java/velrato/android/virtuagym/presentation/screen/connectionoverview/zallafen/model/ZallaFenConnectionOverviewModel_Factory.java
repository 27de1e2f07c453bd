package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory that supplies ZallaFenConnectionOverviewModel instances to the graph.
 */
@DaggerGenerated
public final class ZallaFenConnectionOverviewModel_Factory implements Factory<ZallaFenConnectionOverviewModel> {
  @Override
  public ZallaFenConnectionOverviewModel get() {
    throw null;
  }
}
