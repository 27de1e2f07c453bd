/*
 * Implements Dagger's Factory interface for ActivityHistoryItemMapper, with get() as the method
 * Dagger invokes to obtain a mapper.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHistoryItemMapper_Factory implements Factory<ActivityHistoryItemMapper> {
  @Override
  public ActivityHistoryItemMapper get() {
    throw null;
  }
}
