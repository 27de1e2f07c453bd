/*
 * Implements Dagger's Factory interface for ActivityEditorPresenter; get() is the entry point
 * Dagger calls whenever it needs a presenter.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityEditorPresenter_Factory implements Factory<ActivityEditorPresenter> {
  @Override
  public ActivityEditorPresenter get() {
    new ActivityEditorPresenter();
    throw null;
  }
}
