/*
 * Part of the zallafen connection-overview screen, alongside ZallaFenBus_Factory; as a Dagger
 * Factory, its get() is the entry point a generated component calls whenever this presenter is
 * needed.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory that supplies ZallaFenConnectionOverviewPresenter instances to the graph.
 */
@DaggerGenerated
public final class ZallaFenConnectionOverviewPresenter_Factory implements Factory<ZallaFenConnectionOverviewPresenter> {
  @Override
  public ZallaFenConnectionOverviewPresenter get() {
    new ZallaFenConnectionOverviewPresenter();
    throw null;
  }
}
