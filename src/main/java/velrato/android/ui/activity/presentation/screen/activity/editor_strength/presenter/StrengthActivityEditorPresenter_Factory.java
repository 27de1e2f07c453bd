/*
 * Dagger Factory for StrengthActivityEditorPresenter; its get() method begins by calling the
 * presenter's no-argument constructor each time a presenter is requested.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor_strength.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StrengthActivityEditorPresenter_Factory implements Factory<StrengthActivityEditorPresenter> {
  @Override
  public StrengthActivityEditorPresenter get() {
    new StrengthActivityEditorPresenter();
    throw null;
  }
}
