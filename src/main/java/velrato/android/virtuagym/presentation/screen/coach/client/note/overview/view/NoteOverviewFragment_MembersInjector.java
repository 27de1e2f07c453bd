/*
 * Dagger members injector for NoteOverviewFragment, receiving the target as an untyped Object
 * through the raw MembersInjector interface.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NoteOverviewFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A wrongly typed argument fails here with ClassCastException.
    NoteOverviewFragment fragment = (NoteOverviewFragment) instance;
    throw null;
  }
}
