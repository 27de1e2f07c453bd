/*
 * Implements Dagger's Factory contract for ActivityListItemLinkInteractor, so get() is the single
 * entry point through which Dagger obtains this interactor.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityListItemLinkInteractor_Factory implements Factory<ActivityListItemLinkInteractor> {
  @Override
  public ActivityListItemLinkInteractor get() {
    throw null;
  }
}
