/*
 * Implements Dagger's Factory interface for ActivityNoteCardPresenter; get() begins by calling the
 * presenter's no-argument constructor on each request.
 */
package velrato.android.ui.activity.presentation.screen.activity.notes.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityNoteCardPresenter_Factory implements Factory<ActivityNoteCardPresenter> {
  @Override
  public ActivityNoteCardPresenter get() {
    new ActivityNoteCardPresenter();
    throw null;
  }
}
