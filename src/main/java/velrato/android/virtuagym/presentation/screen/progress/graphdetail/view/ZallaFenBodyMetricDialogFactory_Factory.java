package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger-generated provider that the graph calls for each ZallaFenBodyMetricDialogFactory
 * request.
 */
@DaggerGenerated
public final class ZallaFenBodyMetricDialogFactory_Factory
    implements Factory<ZallaFenBodyMetricDialogFactory> {
  @Override
  public ZallaFenBodyMetricDialogFactory get() {
    throw null;
  }
}
