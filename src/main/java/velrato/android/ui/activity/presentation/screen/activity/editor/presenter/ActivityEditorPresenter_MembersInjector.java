/*
 * Dagger MembersInjector for ActivityEditorPresenter, whose single method injectMembers takes an
 * existing presenter instance as its only parameter.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityEditorPresenter_MembersInjector implements MembersInjector<ActivityEditorPresenter> {
  @Override
  public void injectMembers(ActivityEditorPresenter instance) {
    throw null;
  }
}
