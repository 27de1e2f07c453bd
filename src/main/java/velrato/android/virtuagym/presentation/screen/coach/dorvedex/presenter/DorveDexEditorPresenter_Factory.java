package velrato.android.virtuagym.presentation.screen.coach.dorvedex.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DorveDexEditorPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new DorveDexEditorPresenter();
    throw null;
  }
}
