/*
 * Dagger members injector for NoteOverviewPresenter, receiving the target as an untyped Object
 * through the raw MembersInjector interface.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NoteOverviewPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A wrongly typed argument fails here with ClassCastException.
    NoteOverviewPresenter presenter = (NoteOverviewPresenter) instance;
    throw null;
  }
}
