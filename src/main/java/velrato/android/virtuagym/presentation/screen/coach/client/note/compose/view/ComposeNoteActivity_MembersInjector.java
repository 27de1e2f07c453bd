/*
 * Dagger members injector for ComposeNoteActivity, receiving the target as an untyped Object
 * through the raw MembersInjector interface.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ComposeNoteActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A wrongly typed argument fails here with ClassCastException.
    ComposeNoteActivity activity = (ComposeNoteActivity) instance;
    throw null;
  }
}
