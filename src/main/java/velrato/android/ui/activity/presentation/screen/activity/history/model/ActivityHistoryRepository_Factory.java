/*
 * Implements Dagger's Factory interface for ActivityHistoryRepository; get() is the method Dagger
 * invokes to obtain a repository.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHistoryRepository_Factory implements Factory<ActivityHistoryRepository> {
  @Override
  public ActivityHistoryRepository get() {
    throw null;
  }
}
