/*
 * Dagger-generated factory whose get() runs the HeartRateGraphPagePresenter no-argument
 * constructor on every call, so any work done in that constructor repeats per call, then reaches
 * the throw.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HeartRateGraphPagePresenter_Factory implements Factory {
  @Override
  public Object get() {
    new HeartRateGraphPagePresenter();
    // Always fails with a NullPointerException.
    throw null;
  }
}
