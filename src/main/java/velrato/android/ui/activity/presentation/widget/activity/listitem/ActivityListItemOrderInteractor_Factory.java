/*
 * Implements Dagger's Factory contract for ActivityListItemOrderInteractor, exposing get() as the
 * provider method Dagger calls when this interactor is needed.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityListItemOrderInteractor_Factory implements Factory<ActivityListItemOrderInteractor> {
  @Override
  public ActivityListItemOrderInteractor get() {
    throw null;
  }
}
