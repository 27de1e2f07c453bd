/*
 * Dagger members injector for ComposeNotePresenter, taking the instance as a plain Object as the
 * raw MembersInjector interface declares.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ComposeNotePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if any other type is passed in.
    ComposeNotePresenter presenter = (ComposeNotePresenter) instance;
    throw null;
  }
}
