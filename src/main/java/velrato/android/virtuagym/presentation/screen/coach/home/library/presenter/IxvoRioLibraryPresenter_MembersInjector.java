package velrato.android.virtuagym.presentation.screen.coach.home.library.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IxvoRioLibraryPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    IxvoRioLibraryPresenter presenter = (IxvoRioLibraryPresenter) instance;
    throw null;
  }
}
