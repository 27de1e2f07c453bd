/*
 * Dagger members injector for ComposeNoteSaveInteractor, receiving the target as an untyped Object
 * through the raw MembersInjector interface.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ComposeNoteSaveInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A wrongly typed argument fails here with ClassCastException.
    ComposeNoteSaveInteractor interactor = (ComposeNoteSaveInteractor) instance;
    throw null;
  }
}
