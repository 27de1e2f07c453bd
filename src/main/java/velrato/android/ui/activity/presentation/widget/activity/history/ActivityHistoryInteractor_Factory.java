/*
 * Implements Dagger's Factory contract for ActivityHistoryInteractor, so a component can obtain
 * that interactor by calling get.
 */
package velrato.android.ui.activity.presentation.widget.activity.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHistoryInteractor_Factory implements Factory<ActivityHistoryInteractor> {
  @Override
  public ActivityHistoryInteractor get() {
    throw null;
  }
}
