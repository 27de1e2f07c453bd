/*
 * Dagger MembersInjector for a PieChartItemMapper that already exists.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PieChartItemMapper_MembersInjector
    implements MembersInjector<PieChartItemMapper> {
  @Override
  public void injectMembers(PieChartItemMapper instance) {
    // Each call ends in a NullPointerException raised by throw null.
    throw null;
  }
}
