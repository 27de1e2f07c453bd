package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElbeVikPresenter; the component calls get() each time it resolves
 * one.
 */
@DaggerGenerated
public final class ElbeVikPresenter_Factory implements Factory<ElbeVikPresenter> {
  @Override
  public ElbeVikPresenter get() {
    new ElbeVikPresenter();
    throw null;
  }
}
