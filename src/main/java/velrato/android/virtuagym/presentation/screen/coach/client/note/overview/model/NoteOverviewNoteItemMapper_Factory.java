/*
 * Dagger factory that supplies NoteOverviewNoteItemMapper instances through the raw Factory
 * interface.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NoteOverviewNoteItemMapper_Factory implements Factory {
  @Override
  public Object get() {
    // Each call builds a new mapper with the no-argument constructor, so no two callers share one.
    return new NoteOverviewNoteItemMapper();
  }

  public static final class InstanceHolder {}
}
