/*
 * Dagger Factory through which the graph asks for a BodyCompositionPresenter.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyCompositionPresenter_Factory implements Factory<BodyCompositionPresenter> {
  @Override
  public BodyCompositionPresenter get() {
    // The presenter's constructor runs, but the reference is not kept, and the next line throws a
    // NullPointerException.
    new BodyCompositionPresenter();
    throw null;
  }
}
