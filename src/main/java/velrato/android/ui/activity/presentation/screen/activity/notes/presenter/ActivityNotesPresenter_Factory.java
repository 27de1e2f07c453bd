/*
 * Dagger Factory for ActivityNotesPresenter; its get() method calls the no-argument presenter
 * constructor whenever a presenter is requested.
 */
package velrato.android.ui.activity.presentation.screen.activity.notes.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityNotesPresenter_Factory implements Factory<ActivityNotesPresenter> {
  @Override
  public ActivityNotesPresenter get() {
    new ActivityNotesPresenter();
    throw null;
  }
}
