/*
 * Dagger members injector for the ViewHolder nested in NoteOverviewAdapter, taking the instance as
 * a plain Object through the raw MembersInjector interface.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NoteOverviewAdapter_ViewHolder_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if any other type is passed in.
    NoteOverviewAdapter.ViewHolder holder = (NoteOverviewAdapter.ViewHolder) instance;
    throw null;
  }
}
