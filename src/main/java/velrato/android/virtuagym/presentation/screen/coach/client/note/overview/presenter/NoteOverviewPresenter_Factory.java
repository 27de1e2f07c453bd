/*
 * Dagger factory for NoteOverviewPresenter, implementing the raw Factory interface, so get is
 * typed to return Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NoteOverviewPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The presenter's constructor takes no arguments.
    new NoteOverviewPresenter();
    throw null;
  }
}
