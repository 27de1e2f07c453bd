/*
 * Dagger members injector for NoteOverviewInteractor, taking the instance as a plain Object as the
 * raw MembersInjector interface declares.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NoteOverviewInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if any other type is passed in.
    NoteOverviewInteractor interactor = (NoteOverviewInteractor) instance;
    throw null;
  }
}
