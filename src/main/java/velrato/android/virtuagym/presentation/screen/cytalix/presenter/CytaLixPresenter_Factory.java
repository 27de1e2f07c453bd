package velrato.android.virtuagym.presentation.screen.cytalix.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory that supplies CytaLixPresenter instances to the graph.
 */
@DaggerGenerated
public final class CytaLixPresenter_Factory implements Factory<CytaLixPresenter> {
  @Override
  public CytaLixPresenter get() {
    new CytaLixPresenter();
    throw null;
  }
}
