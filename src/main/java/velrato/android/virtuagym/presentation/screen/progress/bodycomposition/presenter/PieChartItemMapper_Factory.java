/*
 * Dagger Factory through which the graph asks for a PieChartItemMapper.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PieChartItemMapper_Factory implements Factory<PieChartItemMapper> {
  @Override
  public PieChartItemMapper get() {
    // throw null means get() throws a NullPointerException and returns nothing.
    throw null;
  }
}
