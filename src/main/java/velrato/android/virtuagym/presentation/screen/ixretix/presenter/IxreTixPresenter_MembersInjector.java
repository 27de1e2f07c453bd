package velrato.android.virtuagym.presentation.screen.ixretix.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class IxreTixPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object obj) {
    // The injector accepts only a IxreTixPresenter. Any other object fails this cast with
    // ClassCastException.
    IxreTixPresenter ixreTixPresenter = (IxreTixPresenter) obj;
    throw null;
  }
}
