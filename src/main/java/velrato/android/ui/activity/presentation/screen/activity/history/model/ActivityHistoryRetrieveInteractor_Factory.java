/*
 * Implements Dagger's Factory interface for ActivityHistoryRetrieveInteractor; get() is the method
 * Dagger invokes when an interactor is requested.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHistoryRetrieveInteractor_Factory implements Factory<ActivityHistoryRetrieveInteractor> {
  @Override
  public ActivityHistoryRetrieveInteractor get() {
    throw null;
  }
}
