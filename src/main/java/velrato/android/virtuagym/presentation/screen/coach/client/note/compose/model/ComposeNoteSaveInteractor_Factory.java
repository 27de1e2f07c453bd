/*
 * Dagger factory for ComposeNoteSaveInteractor, implementing the raw Factory interface, so get is
 * typed to return Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ComposeNoteSaveInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
