package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RenmeVioPresenter_Factory implements Factory<RenmeVioPresenter> {
  @Override
  public RenmeVioPresenter get() {
    new RenmeVioPresenter();
    throw null;
  }
}
