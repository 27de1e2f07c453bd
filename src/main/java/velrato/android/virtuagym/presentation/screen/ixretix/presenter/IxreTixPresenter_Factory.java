package velrato.android.virtuagym.presentation.screen.ixretix.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class IxreTixPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new IxreTixPresenter();

    throw null;
  }
}
