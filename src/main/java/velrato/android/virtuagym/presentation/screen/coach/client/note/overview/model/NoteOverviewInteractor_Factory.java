/*
 * Dagger factory for NoteOverviewInteractor, implementing the raw Factory interface, so get is
 * typed to return Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NoteOverviewInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
