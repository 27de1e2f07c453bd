/*
 * Implements Dagger's MembersInjector contract for StrengthActivityEditorPresenter, with
 * injectMembers receiving the presenter instance as its sole parameter rather than creating one.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor_strength.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StrengthActivityEditorPresenter_MembersInjector implements MembersInjector<StrengthActivityEditorPresenter> {
  @Override
  public void injectMembers(StrengthActivityEditorPresenter instance) {
    throw null;
  }
}
