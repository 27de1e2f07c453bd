package velrato.android.virtuagym.presentation.screen.coach.dorvedex.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DorveDexEditorPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    DorveDexEditorPresenter presenter = (DorveDexEditorPresenter) instance;
    throw null;
  }
}
