package velrato.android.virtuagym.presentation.screen.coach.dorvedex.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class DorveDexEditorActivity_MembersInjector implements MembersInjector<DorveDexEditorActivity> {
  @Override
  public void injectMembers(DorveDexEditorActivity instance) {
    throw null;
  }
}
